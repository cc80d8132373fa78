package app.ui2;

import android.view.View;

public final class ScreenClickListener implements View.OnClickListener {
    // 0 opens the password reset screen, any other value the sign-up screen
    public final int action;
    public final LoginFragment2 fragment;

    public ScreenClickListener(LoginFragment2 loginFragment2, int i) {
        this.action = i;
        this.fragment = loginFragment2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Both targets are existing fragments read from getScreens() and cast to their concrete
        // types.
        switch (this.action) {
            case 0:
                LoginFragment2 loginFragment2 = this.fragment;
                loginFragment2.appHost.getActivity().navigate((ResetPasswordFragment2) loginFragment2.appHost.getActivity().getScreens().resetPasswordFragment2);
                return;
            default:
                LoginFragment2 loginFragment22 = this.fragment;
                loginFragment22.appHost.getActivity().navigate((SignUpFragment) loginFragment22.appHost.getActivity().getScreens().signUpFragment);
                return;
        }
    }
}
