/*
 * Shows the sign-up form and keeps one view tree for the life of the fragment. On the first call,
 * onCreateView inflates the sign_up layout, gathers the root and its eight child views into a
 * SettingsBinding, and attaches the input listeners, the sign-up action and two link listeners
 * before calling refreshUi; later calls reuse root and only refresh. refreshUi hides the bottom
 * bar, clears every input, reapplies localized hints and labels, and ends with the status line
 * hidden. showError and hideError toggle that status line, and handleBack uses busyGuard to open
 * or close a quit dialog.
 */
package app.ui2;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.core.PopupController;
import databinding.SettingsBinding;
import ir.calmenix.app.R;
import ir.calmenix.app.views.ActionButton;
import ir.calmenix.app.views.CTextView;
import ir.calmenix.app.views.TextInput;
import app.resources.AppStrings;
import app.resources.TextKey;
import app.editor.popup.QuitDialog;
import runtime.Checks;

/**
 * BaseFragment supplies the root, appHost and busyGuard fields used here.
 */
public final class SignUpFragment extends BaseFragment {
    /**
     * Assigned in onCreateView only after all view lookups succeed. showError and hideError throw
     * through Checks.throwUninitialized("b") if called before that, while refreshUi returns early
     * as long as root is still null.
     */
    public SettingsBinding binding;

    /**
     * Returns the form to its empty state and reapplies localized texts. It runs at the end of
     * every onCreateView call.
     */
    @Override
    public final void refreshUi() {
        Typeface typeface;
        // Before onCreateView has created root there is nothing to refresh, so the method returns
        // without touching binding.
        if (this.root != null) {
            // The bottom bar is hidden on every call, before the form is touched.
            this.appHost.getActivity().hideBottomBar();
            // Every field is reset and then given a hint from AppStrings. Each refreshUi call
            // therefore clears the inputs and applies the current language. The binding is read
            // again before each use, and a null binding throws through
            // Checks.throwUninitialized("b").
            SettingsBinding settingsBinding = this.binding;
            if (settingsBinding != null) {
                ((TextInput) settingsBinding.phoneInput).reset();
                SettingsBinding settingsBinding2 = this.binding;
                if (settingsBinding2 != null) {
                    String phoneHint = AppStrings.getString(TextKey.Phone);
                    typeface = AppStrings.poppinsRegular;
                    ((TextInput) settingsBinding2.phoneInput).setHint(phoneHint);
                    SettingsBinding settingsBinding3 = this.binding;
                    if (settingsBinding3 != null) {
                        ((TextInput) settingsBinding3.usernameInput).reset();
                        SettingsBinding settingsBinding4 = this.binding;
                        if (settingsBinding4 != null) {
                            String usernameHint = AppStrings.getString(TextKey.Username);
                            ((TextInput) settingsBinding4.usernameInput).setHint(usernameHint);
                            SettingsBinding settingsBinding5 = this.binding;
                            if (settingsBinding5 != null) {
                                ((TextInput) settingsBinding5.passwordInput).reset();
                                SettingsBinding settingsBinding6 = this.binding;
                                if (settingsBinding6 != null) {
                                    String passwordHint = AppStrings.getString(TextKey.Password);
                                    ((TextInput) settingsBinding6.passwordInput).setHint(passwordHint);
                                    SettingsBinding settingsBinding7 = this.binding;
                                    if (settingsBinding7 != null) {
                                        ((TextInput) settingsBinding7.referenceCodeInput).reset();
                                        SettingsBinding settingsBinding8 = this.binding;
                                        if (settingsBinding8 != null) {
                                            String referenceHint = AppStrings.getString(TextKey.ReferenceCode);
                                            ((TextInput) settingsBinding8.referenceCodeInput).setHint(referenceHint);
                                            SettingsBinding settingsBinding9 = this.binding;
                                            if (settingsBinding9 != null) {
                                                // The button and the two link texts get their labels
                                                // from AppStrings in the same way, with no reset
                                                // because they hold no user input.
                                                String signUpText = AppStrings.getString(TextKey.SignUp);
                                                ((ActionButton) settingsBinding9.signUpButton).setText(signUpText);
                                                SettingsBinding settingsBinding10 = this.binding;
                                                if (settingsBinding10 != null) {
                                                    String haveAccountText = AppStrings.getString(TextKey.AlreadyHaveAccount);
                                                    ((CTextView) settingsBinding10.alreadyHaveAccountText).setText(haveAccountText);
                                                    SettingsBinding settingsBinding11 = this.binding;
                                                    if (settingsBinding11 != null) {
                                                        String privacyText = AppStrings.getString(TextKey.PrivacyPolicy);
                                                        ((CTextView) settingsBinding11.privacyPolicyText).setText(privacyText);
                                                        SettingsBinding settingsBinding12 = this.binding;
                                                        if (settingsBinding12 != null) {
                                                            ((ActionButton) settingsBinding12.signUpButton).setLoading(false);
                                                            // The status line is hidden last, so a refresh also
                                                            // clears any message shown through showError.
                                                            hideError();
                                                            return;
                                                        }
                                                        // Each of these pairs belongs to one binding check
                                                        // above, matched from the innermost outward. Only a
                                                        // null binding reaches them, and throw null ends the
                                                        // method with a NullPointerException if
                                                        // throwUninitialized returns.
                                                        Checks.throwUninitialized("b");
                                                        throw null;
                                                    }
                                                    Checks.throwUninitialized("b");
                                                    throw null;
                                                }
                                                Checks.throwUninitialized("b");
                                                throw null;
                                            }
                                            Checks.throwUninitialized("b");
                                            throw null;
                                        }
                                        Checks.throwUninitialized("b");
                                        throw null;
                                    }
                                    Checks.throwUninitialized("b");
                                    throw null;
                                }
                                Checks.throwUninitialized("b");
                                throw null;
                            }
                            Checks.throwUninitialized("b");
                            throw null;
                        }
                        Checks.throwUninitialized("b");
                        throw null;
                    }
                    Checks.throwUninitialized("b");
                    throw null;
                }
                Checks.throwUninitialized("b");
                throw null;
            }
            Checks.throwUninitialized("b");
            throw null;
        }
    }

    /**
     * GONE hides the status line and also removes the space it takes in the layout, unlike
     * INVISIBLE.
     */
    public final void hideError() {
        SettingsBinding settingsBinding = this.binding;
        if (settingsBinding != null) {
            settingsBinding.statusText.setVisibility(View.GONE);
        } else {
            Checks.throwUninitialized("b");
            throw null;
        }
    }

    /**
     * Makes the status line visible and then sets msg as its text; hideError and the end of
     * refreshUi hide it again.
     */
    public final void showError(String msg) {
        SettingsBinding settingsBinding = this.binding;
        if (settingsBinding != null) {
            settingsBinding.statusText.setVisibility(View.VISIBLE);
            SettingsBinding settingsBinding2 = this.binding;
            if (settingsBinding2 != null) {
                settingsBinding2.statusText.setText(msg);
            } else {
                Checks.throwUninitialized("b");
                throw null;
            }
        } else {
            Checks.throwUninitialized("b");
            throw null;
        }
    }

    /**
     * The view tree is built only once. When root already exists, the layout is not inflated again
     * and the same root is returned after refreshUi.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Checks.checkParameterNotNull("inflater", layoutInflater);
        if (this.root == null) {
            // Inflated with no parent and attachToRoot false, so the returned view is the layout's
            // own root, later cast to FrameLayout and returned for the fragment system to attach.
            View inflate = getLayoutInflater().inflate(R.layout.sign_up, null, false);
            // i always holds the ID of the lookup just made. If any lookup returns null, the chain
            // exits to the NullPointerException below, whose message names that ID through
            // getResourceName.
            int i = R.id.btn_signUp;
            ActionButton actionButton = (ActionButton) androidx.fragment.app.u_2.t(inflate, i);
            if (actionButton != null) {
                i = R.id.et_cellphone;
                TextInput textInput = (TextInput) androidx.fragment.app.u_2.t(inflate, i);
                if (textInput != null) {
                    i = R.id.et_password;
                    TextInput textInput2 = (TextInput) androidx.fragment.app.u_2.t(inflate, i);
                    if (textInput2 != null) {
                        i = R.id.et_referenceCode;
                        TextInput textInput3 = (TextInput) androidx.fragment.app.u_2.t(inflate, i);
                        if (textInput3 != null) {
                            i = R.id.et_username;
                            TextInput textInput4 = (TextInput) androidx.fragment.app.u_2.t(inflate, i);
                            if (textInput4 != null) {
                                i = R.id.tv_alreadyHaveAccount;
                                CTextView cTextView = (CTextView) androidx.fragment.app.u_2.t(inflate, i);
                                if (cTextView != null) {
                                    i = R.id.tv_privacyPolicy;
                                    CTextView cTextView2 = (CTextView) androidx.fragment.app.u_2.t(inflate, i);
                                    if (cTextView2 != null) {
                                        i = R.id.tv_status;
                                        CTextView cTextView3 = (CTextView) androidx.fragment.app.u_2.t(inflate, i);
                                        if (cTextView3 != null) {
                                            // Binding and root are assigned only after all eight
                                            // lookups succeed. A failed lookup therefore leaves
                                            // root null, and the next onCreateView call tries
                                            // again.
                                            this.binding = new SettingsBinding((FrameLayout) inflate, actionButton, textInput, textInput2, textInput3, textInput4, cTextView, cTextView2, cTextView3);
                                            this.root = (FrameLayout) inflate;
                                            Checks.checkNotNull(inflate);
                                            SettingsBinding settingsBinding = this.binding;
                                            if (settingsBinding != null) {
                                                ((TextInput) settingsBinding.phoneInput).textListener = new IndexedAction(this, 0);
                                                SettingsBinding settingsBinding2 = this.binding;
                                                if (settingsBinding2 != null) {
                                                    ((TextInput) settingsBinding2.usernameInput).textListener = new IndexedAction(this, 1);
                                                    SettingsBinding settingsBinding3 = this.binding;
                                                    if (settingsBinding3 != null) {
                                                        ((TextInput) settingsBinding3.passwordInput).textListener = new IndexedAction(this, 2);
                                                        SettingsBinding settingsBinding4 = this.binding;
                                                        if (settingsBinding4 != null) {
                                                            ((TextInput) settingsBinding4.referenceCodeInput).textListener = new IndexedAction(this, 3);
                                                            SettingsBinding settingsBinding5 = this.binding;
                                                            if (settingsBinding5 != null) {
                                                                ((TextInput) settingsBinding5.referenceCodeInput).setAllCaps(true);
                                                                SettingsBinding settingsBinding6 = this.binding;
                                                                if (settingsBinding6 != null) {
                                                                    ((ActionButton) settingsBinding6.signUpButton).onClick = new SignUpTask(this, 0);
                                                                    SettingsBinding settingsBinding7 = this.binding;
                                                                    if (settingsBinding7 != null) {
                                                                        ((CTextView) settingsBinding7.alreadyHaveAccountText).setOnClickListener(new NavClickListener(this, 0));
                                                                        SettingsBinding settingsBinding8 = this.binding;
                                                                        if (settingsBinding8 != null) {
                                                                            ((CTextView) settingsBinding8.privacyPolicyText).setOnClickListener(new NavClickListener(this, 1));
                                                                            // This first refresh fills in hints and labels
                                                                            // before the view is first returned.
                                                                            refreshUi();
                                                                            return this.root;
                                                                        }
                                                                        Checks.throwUninitialized("b");
                                                                        throw null;
                                                                    }
                                                                    Checks.throwUninitialized("b");
                                                                    throw null;
                                                                }
                                                                Checks.throwUninitialized("b");
                                                                throw null;
                                                            }
                                                            Checks.throwUninitialized("b");
                                                            throw null;
                                                        }
                                                        Checks.throwUninitialized("b");
                                                        throw null;
                                                    }
                                                    Checks.throwUninitialized("b");
                                                    throw null;
                                                }
                                                Checks.throwUninitialized("b");
                                                throw null;
                                            }
                                            Checks.throwUninitialized("b");
                                            throw null;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup above returned null; i names the view that failed.
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        }
        // root already exists, so only texts and inputs are refreshed, and the inputs lose their
        // contents on each later onCreateView call.
        refreshUi();
        return this.root;
    }

    /**
     * A back press toggles busyGuard. When it is showing, it is hidden; otherwise a QuitDialog is
     * created with it and it is made visible. Two back presses in a row therefore open the quit
     * prompt and then close it.
     */
    @Override
    public final void handleBack() {
        PopupController popupController = this.busyGuard;
        if (popupController.visible) {
            popupController.setVisible(false);
        } else {
            // QuitDialog receives busyGuard and mode 0, and is displayed by making busyGuard
            // visible on the next line.
            new QuitDialog(popupController, 0);
            popupController.setVisible(true);
        }
    }
}
