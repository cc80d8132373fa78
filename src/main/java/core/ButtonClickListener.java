/*
 * Navigation state for one activity, kept in plain public fields: the list of screens shown so far
 * and one reusable instance per screen type. The class has no methods, so it neither pushes
 * history nor creates screens; callers assign and read the fields directly, and they must keep
 * history and current in step.
 */
package core;

import java.util.ArrayList;

import app.ui2.AboutFragment;
import app.ui2.BaseFragment;
import app.ui2.CreditFragment;
import app.ui2.LibraryFragment;
import app.ui2.SplashFragment;
import app.ui2.SignInFragment;
import app.ui2.NoteEditorFragment;
import app.ui2.PlayerFragment;
import app.ui2.PrivacyPolicyFragment;
import app.ui2.ResetPasswordFragment;
import app.ui2.ForgotPasswordFragment;
import app.ui2.SearchFragment;
import app.ui2.SettingsFragment;
import app.ui2.ShopFragment;
import app.ui2.SignUpFragment;
import app.ui2.TermsFragment;
import app.ui2.WithdrawFragment;
import app.ui2.WithdrawsFragment;

/**
 * The activity's screen registry: the screens shown so far, oldest first, and one instance of
 * each screen that MainActivity creates once and reuses.
 */
public final class ButtonClickListener {
    /**
     * Starts null, since nothing here creates the list; it must be assigned before anything is
     * added.
     */
    public ArrayList<BaseFragment> history;
    /** The top of history, kept by MainActivity.showFragment and BaseFragment.handleBack. */
    public BaseFragment current;

    /**
     * Each screen field starts null and, once assigned, holds the single instance that is shown
     * again instead of building a new one.
     */
    public AboutFragment aboutFragment;
    public CreditFragment creditFragment;
    public NoteEditorFragment noteEditorFragment;
    public ForgotPasswordFragment forgotPasswordFragment;
    public ShopFragment shopFragment;
    public LibraryFragment libraryFragment;
    public SignInFragment signInFragment;
    public PlayerFragment playerFragment;
    public PrivacyPolicyFragment privacyPolicyFragment;
    public ResetPasswordFragment resetPasswordFragment;
    public SearchFragment searchFragment;
    public SettingsFragment settingsFragment;
    public SignUpFragment signUpFragment;
    public SplashFragment splashFragment;
    public TermsFragment termsFragment;
    public WithdrawFragment withdrawFragment;
    public WithdrawsFragment withdrawsFragment;
}
