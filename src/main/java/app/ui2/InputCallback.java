package app.ui2;

import kotlin.Unit;
import callbacks.Callback1;

public final class InputCallback implements Callback1 {
    public final int action;
    public final LoginFragment2 fragment;

    public InputCallback(LoginFragment2 loginFragment2, int i) {
        this.action = i;
        this.fragment = loginFragment2;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.action;
        LoginFragment2 loginFragment2 = this.fragment;
        // Both action values do the same thing: hide the shown error. The argument is ignored.
        switch (i) {
            case 0:
                loginFragment2.hideError();
                return Unit.INSTANCE;
            default:
                loginFragment2.hideError();
                return Unit.INSTANCE;
        }
    }
}
