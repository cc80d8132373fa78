/*
 * Click handler for the sign-up screen that switches the activity to a fragment taken from its
 * fragment stack: mode 0 opens the sign-in fragment and any other mode the privacy policy
 * fragment.
 */
package app.ui2;

import android.view.View;

public final class NavClickListener implements View.OnClickListener {
    public final int mode;
    public final SignUpFragment owner;

    public NavClickListener(SignUpFragment signUpFragment, int i) {
        this.mode = i;
        this.owner = signUpFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                BaseFragment factory = this.owner;
                // Reuses the instance held by the fragment stack instead of creating a new
                // fragment.
                factory.appHost.getActivity().showFragment((SignInFragment) factory.appHost.getActivity().getFragmentStack().signInFragment);
                return;
            default:
                BaseFragment settingsFragment = this.owner;
                settingsFragment.appHost.getActivity().showFragment((PrivacyPolicyFragment) settingsFragment.appHost.getActivity().getFragmentStack().privacyPolicyFragment);
                return;
        }
    }
}
