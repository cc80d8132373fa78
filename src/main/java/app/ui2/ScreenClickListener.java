package app.ui2;

import android.view.View;

public final class ScreenClickListener implements View.OnClickListener {
    // 0 opens the password reset screen, any other value the sign-up screen
    public final int action;
    public final SignInFragment fragment;

    public ScreenClickListener(SignInFragment signInFragment, int i) {
        this.action = i;
        this.fragment = signInFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Both targets are existing fragments read from getScreens() and cast to their concrete
        // types.
        switch (this.action) {
            case 0:
                SignInFragment signInFragment = this.fragment;
                signInFragment.appHost.getActivity().navigate((ForgotPasswordFragment) signInFragment.appHost.getActivity().getScreens().forgotPasswordFragment);
                return;
            default:
                SignInFragment signInFragment2 = this.fragment;
                signInFragment2.appHost.getActivity().navigate((SignUpFragment) signInFragment2.appHost.getActivity().getScreens().signUpFragment);
                return;
        }
    }
}
