/*
 * Callback1 bound to a SignInFragment that, whenever it is invoked and whatever the argument,
 * clears the fragment's error and returns Unit; both values of action lead to the same call.
 */
package app.ui2;

import kotlin.Unit;
import callbacks.Callback1;

public final class InputCallback implements Callback1 {
    public final int action;
    public final SignInFragment fragment;

    public InputCallback(SignInFragment signInFragment, int i) {
        this.action = i;
        this.fragment = signInFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.action;
        SignInFragment signInFragment = this.fragment;
        switch (i) {
            case 0:
                signInFragment.hideError();
                return Unit.INSTANCE;
            default:
                signInFragment.hideError();
                return Unit.INSTANCE;
        }
    }
}
