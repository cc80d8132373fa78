/*
 * Shows a user profile screen in one of two scopes: the signed-in user's own profile (Mine), read
 * from appHost.user, or another user's (Others), read from otherUser. onCreateView inflates the
 * layout once, builds a ProfileBinding from its child views, attaches listeners, and then may call
 * refreshUi. refreshUi sets localized labels and fills the views through bindUser with data
 * already in hand. It then resets the about editor and progress bar and posts a JSON request whose
 * first callback is a UserFetchTask. showLoading, the overlay methods, bindUser and showStatus
 * read the binding field and end abruptly if they reach a view while it is null, so they must run
 * after onCreateView has built it. showOverlay and hideOverlay pair the progress bar with the
 * isOverlayShown flag, and showStatus maps a numeric status to a coloured badge.
 */
package app.ui2;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.animation.FieldTextWatcher;
import app.compat.ColorResolver;
import app.core.AppUtils;
import app.core.SettingsStore;
import app.databinding.ProfileBinding;
import app.db.JsonRequest;
import app.network.ApiRequestSender;
import app.resources.AppStrings;
import app.resources.TextKey;
import app.util.Checks;

import ir.calmenix.app.R;
import ir.calmenix.app.models.User;
import ir.calmenix.app.views.ActionButton;
import ir.calmenix.app.views.CEditText;
import ir.calmenix.app.views.CTextView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * mode picks which profile is shown, otherUser and isFollowing feed the Others view, and the two
 * boolean flags track the about editor and the progress bar.
 */
public final class ProfileFragment extends BaseFragment {

    /**
     * Set in onCreateView the first time it runs with root null, and null before that; every
     * method here that touches a view reads it first.
     */
    public ProfileBinding binding;
    /**
     * Read only when bindUser fills an Others profile that has data: true labels the follow button
     * with the Unfollow text, false with the Follow text.
     */
    public boolean isFollowing;
    /**
     * Cleared by showLoading; nothing in this class sets it to true.
     */
    public boolean isLoading;
    /**
     * Tracks the progress bar: showOverlay sets it together with VISIBLE, and hideOverlay clears
     * it together with GONE.
     */
    public boolean isOverlayShown;
    /**
     * Data for the Others scope. refreshUi sets it to null before binding, so bindUser shows
     * placeholders until something assigns it again.
     */
    public User otherUser;
    /**
     * Starts as None. In that scope bindUser changes no view and refreshUi sends no request, so
     * only Mine and Others lead to a request.
     */
    public UserScope mode = UserScope.None;

    /**
     * Returns the about field to read-only: it clears isLoading, disables aboutText, shows
     * editIcon and hides saveIcon, in that order.
     */
    public final void showLoading() {
        this.isLoading = false;
        ProfileBinding current = this.binding;
        // Each step reads binding again. A null at any check falls through to the error lines
        // below, so a null binding stops the method before its first view change.
        if (current != null) {
            current.aboutText.setEnabled(false);
            current = this.binding;
            if (current != null) {
                current.editIcon.setVisibility(View.VISIBLE);
                current = this.binding;
                if (current != null) {
                    current.saveIcon.setVisibility(View.GONE);
                    return;
                }
            }
        }
        // Reached only when binding is null. Checks.throwUninitialized is called with "b", and if
        // it returns, throw null raises a NullPointerException, so this path never returns
        // normally.
        Checks.throwUninitialized("b");
        throw null;
    }

    public final void hideOverlay() {
        // The flag is cleared before the binding check, so it reads false even when the method
        // then fails on a null binding.
        this.isOverlayShown = false;
        ProfileBinding current = this.binding;
        if (current != null) {
            current.progressBar.setVisibility(View.GONE);
        } else {
            Checks.throwUninitialized("b");
            throw null;
        }
    }

    /**
     * Fills the profile views from data already held for the current scope: appHost.user for Mine,
     * otherUser for Others, and nothing for None. It sends no request; refreshUi calls it before
     * sending one, so the screen first shows existing or placeholder values.
     */
    public final void bindUser() {
        ProfileBinding current;
        // In the Mine branch, appHost.user and its name must be non-null, as the Checks calls
        // demand before use.
        if (this.mode == UserScope.Mine) {
            current = this.binding;
            if (current == null) {
                Checks.throwUninitialized("b");
                throw null;
            }
            // appHost.user is read again before each view, so every field comes from whatever user
            // object appHost holds at that moment.
            User user = appHost.user;
            Checks.checkNotNull(user);
            String name = user.getName();
            Checks.checkNotNull(name);
            // The avatar letter is the first character of the name. An empty name leaves the
            // letter blank.
            String substring = name.isEmpty() ? "" : name.substring(0, 1);
            Checks.checkNotNullExpression("substring(...)", substring);
            current.avatarLetter.setText(substring);
            current = this.binding;
            if (current == null) {
                Checks.throwUninitialized("b");
                throw null;
            }
            user = appHost.user;
            Checks.checkNotNull(user);
            current.nameText.setText(user.getName());
            current = this.binding;
            if (current == null) {
                Checks.throwUninitialized("b");
                throw null;
            }
            user = appHost.user;
            Checks.checkNotNull(user);
            // Counts are shown as plain decimal strings with no grouping: a songs count of 12
            // becomes "12".
            current.songsCount.setText(String.valueOf(user.getSongsCount()));
            current = this.binding;
            if (current == null) {
                Checks.throwUninitialized("b");
                throw null;
            }
            user = appHost.user;
            Checks.checkNotNull(user);
            current.followersCount.setText(String.valueOf(user.getFollowersCount()));
            current = this.binding;
            if (current == null) {
                Checks.throwUninitialized("b");
                throw null;
            }
            user = appHost.user;
            Checks.checkNotNull(user);
            current.followingCount.setText(String.valueOf(user.getFollowingCount()));
            current = this.binding;
            if (current == null) {
                Checks.throwUninitialized("b");
                throw null;
            }
            user = appHost.user;
            Checks.checkNotNull(user);
            current.aboutText.setText(user.getAbout());
            current = this.binding;
            if (current == null) {
                Checks.throwUninitialized("b");
                throw null;
            }
            Typeface typeface = AppStrings.poppinsRegular;
            // The credit line is the localized Credit label, then ": ", then the credit passed
            // through AppUtils.formatPriceToman. A label L gives "L: " followed by the formatted
            // amount.
            StringBuilder creditBuilder = new StringBuilder();
            creditBuilder.append(AppStrings.getString(TextKey.Credit));
            creditBuilder.append(": ");
            user = appHost.user;
            Checks.checkNotNull(user);
            creditBuilder.append(AppUtils.formatPriceToman(user.getCredit()));
            current.creditText.setText(creditBuilder.toString());
            current = this.binding;
            if (current == null) {
                Checks.throwUninitialized("b");
                throw null;
            }
            // Income uses the same pattern as credit, with the Income label and getIncome.
            StringBuilder incomeBuilder = new StringBuilder();
            incomeBuilder.append(AppStrings.getString(TextKey.Income));
            incomeBuilder.append(": ");
            user = appHost.user;
            Checks.checkNotNull(user);
            incomeBuilder.append(AppUtils.formatPriceToman(user.getIncome()));
            current.incomeText.setText(incomeBuilder.toString());
            current = this.binding;
            if (current == null) {
                Checks.throwUninitialized("b");
                throw null;
            }
            // On the user's own profile the about edit button and credit area are shown and the
            // follow button is hidden, the reverse of the Others branch below.
            current.editAboutButton.setVisibility(View.VISIBLE);
            current = this.binding;
            if (current == null) {
                Checks.throwUninitialized("b");
                throw null;
            }
            current.creditLayout.setVisibility(View.VISIBLE);
            current = this.binding;
            if (current == null) {
                Checks.throwUninitialized("b");
                throw null;
            }
            current.followButton.setVisibility(View.GONE);
            user = appHost.user;
            Checks.checkNotNull(user);
            // The status badge is set from the user's status only in Mine; the Others branch
            // always hides statusText.
            showStatus(user.getStatus());
            return;
        }
        // In the Others branch the field contents depend on whether otherUser is set. The
        // visibility settings after the if-else apply in both cases.
        if (this.mode == UserScope.Others) {
            // No data yet, as right after refreshUi clears otherUser. Every field gets a
            // placeholder: "0" for the avatar letter and the counts, and "..." for the name, about
            // text and follow button.
            if (this.otherUser == null) {
                current = this.binding;
                if (current == null) {
                    Checks.throwUninitialized("b");
                    throw null;
                }
                current.avatarLetter.setText("0");
                current = this.binding;
                if (current == null) {
                    Checks.throwUninitialized("b");
                    throw null;
                }
                current.nameText.setText("...");
                current = this.binding;
                if (current == null) {
                    Checks.throwUninitialized("b");
                    throw null;
                }
                current.songsCount.setText("0");
                current = this.binding;
                if (current == null) {
                    Checks.throwUninitialized("b");
                    throw null;
                }
                current.followersCount.setText("0");
                current = this.binding;
                if (current == null) {
                    Checks.throwUninitialized("b");
                    throw null;
                }
                current.followingCount.setText("0");
                current = this.binding;
                if (current == null) {
                    Checks.throwUninitialized("b");
                    throw null;
                }
                current.aboutText.setText("...");
                current = this.binding;
                if (current == null) {
                    Checks.throwUninitialized("b");
                    throw null;
                }
                current.followButton.setText("...");
            } else {
                current = this.binding;
                if (current == null) {
                    Checks.throwUninitialized("b");
                    throw null;
                }
                // With data, the same fields as in Mine are filled from otherUser. Credit and
                // income are left out, and their area is hidden below.
                User user = this.otherUser;
                String name = user.getName();
                Checks.checkNotNull(name);
                // Same first-letter rule as in Mine: an empty name gives an empty avatar letter,
                // and "abc" gives "a".
                String substring = name.isEmpty() ? "" : name.substring(0, 1);
                Checks.checkNotNullExpression("substring(...)", substring);
                current.avatarLetter.setText(substring);
                current = this.binding;
                if (current == null) {
                    Checks.throwUninitialized("b");
                    throw null;
                }
                user = this.otherUser;
                Checks.checkNotNull(user);
                current.nameText.setText(user.getName());
                current = this.binding;
                if (current == null) {
                    Checks.throwUninitialized("b");
                    throw null;
                }
                user = this.otherUser;
                Checks.checkNotNull(user);
                current.songsCount.setText(String.valueOf(user.getSongsCount()));
                current = this.binding;
                if (current == null) {
                    Checks.throwUninitialized("b");
                    throw null;
                }
                user = this.otherUser;
                Checks.checkNotNull(user);
                current.followersCount.setText(String.valueOf(user.getFollowersCount()));
                current = this.binding;
                if (current == null) {
                    Checks.throwUninitialized("b");
                    throw null;
                }
                user = this.otherUser;
                Checks.checkNotNull(user);
                current.followingCount.setText(String.valueOf(user.getFollowingCount()));
                current = this.binding;
                if (current == null) {
                    Checks.throwUninitialized("b");
                    throw null;
                }
                user = this.otherUser;
                Checks.checkNotNull(user);
                current.aboutText.setText(user.getAbout());
                current = this.binding;
                if (current == null) {
                    Checks.throwUninitialized("b");
                    throw null;
                }
                String followText;
                // The label reflects isFollowing at this moment; it changes only when bindUser
                // runs again after the flag changes.
                if (this.isFollowing) {
                    Typeface typeface = AppStrings.poppinsRegular;
                    followText = AppStrings.getString(TextKey.Unfollow);
                } else {
                    Typeface typeface = AppStrings.poppinsRegular;
                    followText = AppStrings.getString(TextKey.Follow);
                }
                current.followButton.setText(followText);
            }
            // Common to both Others cases: editing off, credit hidden, follow button shown, and no
            // status badge.
            current = this.binding;
            if (current == null) {
                Checks.throwUninitialized("b");
                throw null;
            }
            current.editAboutButton.setVisibility(View.GONE);
            current = this.binding;
            if (current == null) {
                Checks.throwUninitialized("b");
                throw null;
            }
            current.creditLayout.setVisibility(View.GONE);
            current = this.binding;
            if (current == null) {
                Checks.throwUninitialized("b");
                throw null;
            }
            current.followButton.setVisibility(View.VISIBLE);
            current = this.binding;
            if (current == null) {
                Checks.throwUninitialized("b");
                throw null;
            }
            current.statusText.setVisibility(View.GONE);
        }
    }

    /**
     * Turns a status code into the status badge. 0 hides it. 1, 2 and 3 set text colour, border
     * drawable and localized text (InReview in yellow, Approved in green, Rejected in red), then
     * make it visible.
     */
    public final void showStatus(int status) {
        ProfileBinding current;
        if (status == 0) {
            current = this.binding;
            if (current == null) {
                Checks.throwUninitialized("b");
                throw null;
            }
            current.statusText.setVisibility(View.GONE);
        } else {
            if (status == 1) {
                current = this.binding;
                if (current == null) {
                    Checks.throwUninitialized("b");
                    throw null;
                }
                // getDrawable is called on getContext(), which is null while the fragment has no
                // host, so this method must run while the fragment is attached.
                current.statusText.setTextColor(ColorResolver.getColor(getContext(), R.color.yellow_1));
                current = this.binding;
                if (current == null) {
                    Checks.throwUninitialized("b");
                    throw null;
                }
                current.statusText.setBackground(getContext().getDrawable(R.drawable.rounded_stroke_yellow_transparent));
                current = this.binding;
                if (current == null) {
                    Checks.throwUninitialized("b");
                    throw null;
                }
                Typeface typeface = AppStrings.poppinsRegular;
                current.statusText.setText(AppStrings.getString(TextKey.InReview));
                current = this.binding;
                if (current == null) {
                    Checks.throwUninitialized("b");
                    throw null;
                }
                // Visibility comes last, after colour, background and text are set, so the badge
                // appears with its new look.
                current.statusText.setVisibility(View.VISIBLE);
                return;
            }
            if (status == 2) {
                current = this.binding;
                if (current == null) {
                    Checks.throwUninitialized("b");
                    throw null;
                }
                current.statusText.setTextColor(ColorResolver.getColor(getContext(), R.color.green_transparent));
                current = this.binding;
                if (current == null) {
                    Checks.throwUninitialized("b");
                    throw null;
                }
                current.statusText.setBackground(getContext().getDrawable(R.drawable.rounded_stroke_green));
                current = this.binding;
                if (current == null) {
                    Checks.throwUninitialized("b");
                    throw null;
                }
                Typeface typeface = AppStrings.poppinsRegular;
                current.statusText.setText(AppStrings.getString(TextKey.Approved));
                current = this.binding;
                if (current == null) {
                    Checks.throwUninitialized("b");
                    throw null;
                }
                current.statusText.setVisibility(View.VISIBLE);
                return;
            }
            // Negative values and values above 3 return here and leave the badge exactly as it
            // was.
            if (status != 3) {
                return;
            }
            current = this.binding;
            if (current == null) {
                Checks.throwUninitialized("b");
                throw null;
            }
            current.statusText.setTextColor(ColorResolver.getColor(getContext(), R.color.red_transparent));
            current = this.binding;
            if (current == null) {
                Checks.throwUninitialized("b");
                throw null;
            }
            current.statusText.setBackground(getContext().getDrawable(R.drawable.rounded_stroke_red));
            current = this.binding;
            if (current == null) {
                Checks.throwUninitialized("b");
                throw null;
            }
            Typeface typeface = AppStrings.poppinsRegular;
            current.statusText.setText(AppStrings.getString(TextKey.Rejected));
            current = this.binding;
            if (current == null) {
                Checks.throwUninitialized("b");
                throw null;
            }
            current.statusText.setVisibility(View.VISIBLE);
        }
    }

    public final void showOverlay() {
        // As in hideOverlay, the flag changes before the binding is checked.
        this.isOverlayShown = true;
        ProfileBinding current = this.binding;
        if (current != null) {
            current.progressBar.setVisibility(View.VISIBLE);
        } else {
            Checks.throwUninitialized("b");
            throw null;
        }
    }

    /**
     * Reloads the whole screen. It selects tab 1 in the activity's tab bar, applies localized
     * labels, shows known data through bindUser, resets the about editor and progress bar, and
     * then requests fresh data. It does nothing while root is null, that is, before onCreateView
     * has inflated the layout.
     */
    @Override // app.ui2.BaseFragment
    public final void refreshUi() {
        // JSONObject.put declares JSONException. It is caught here and passed on unchecked through
        // sneakyThrow, so the method needs no throws clause.
        try {
            if (this.root != null) {
                // appHost, held here as a SettingsStore, supplies both the activity for the tab
                // bar and the session token for the request body.
                SettingsStore settings = appHost;
                settings.getActivity().getTabBar().select(1);
                ProfileBinding current = this.binding;
                if (current != null) {
                    Typeface typeface = AppStrings.poppinsRegular;
                    current.songsLabel.setText(AppStrings.getString(TextKey.Songs));
                    current = this.binding;
                    if (current != null) {
                        current.followersLabel.setText(AppStrings.getString(TextKey.Followers));
                        current = this.binding;
                        if (current != null) {
                            current.followingLabel.setText(AppStrings.getString(TextKey.Following));
                            current = this.binding;
                            if (current != null) {
                                current.aboutText.setHint(AppStrings.getString(TextKey.AboutMe));
                                current = this.binding;
                                if (current != null) {
                                    current.increaseLabel.setText(AppStrings.getString(TextKey.Increase));
                                    current = this.binding;
                                    if (current != null) {
                                        current.withdrawLabel.setText(AppStrings.getString(TextKey.Withdraw));
                                        // Clearing otherUser before bindUser makes an Others
                                        // profile show placeholders, not whatever user data was
                                        // held before.
                                        if (this.mode == UserScope.Others) {
                                            this.otherUser = null;
                                        }
                                        bindUser();
                                        current = this.binding;
                                        if (current != null) {
                                            current.messageText.setVisibility(View.GONE);
                                            // The about field goes read-only and the progress bar
                                            // is hidden before any request. The Mine and Others
                                            // paths then show the progress bar again.
                                            showLoading();
                                            hideOverlay();
                                            // Mine asks for function "completeUser" with the
                                            // session token only. Its callback is a UserFetchTask
                                            // built from this fragment, the sender and 1.
                                            if (this.mode == UserScope.Mine) {
                                                showOverlay();
                                                // The token must be non-null; it is checked before
                                                // it is put into the request body.
                                                String token = settings.token;
                                                Checks.checkNotNull(token);
                                                JsonRequest jsonRequest = new JsonRequest(2);
                                                ((JSONObject) jsonRequest.body).put("function", "completeUser");
                                                ((JSONObject) jsonRequest.body).put("token", token);
                                                // payload and firstCallback are both assigned before
                                                // sendPayload, so the request and its handler are in
                                                // place when sending starts.
                                                ApiRequestSender apiRequestSender = new ApiRequestSender();
                                                apiRequestSender.payload = jsonRequest;
                                                apiRequestSender.firstCallback = new UserFetchTask(this, apiRequestSender, 1);
                                                apiRequestSender.sendPayload();
                                                return;
                                            }
                                            // Others sends "completeOtherUser" with the token and
                                            // a userId read from AppUtils.pendingCount, which must
                                            // be non-null. Its UserFetchTask gets 0 where Mine
                                            // passes 1.
                                            if (this.mode == UserScope.Others) {
                                                showOverlay();
                                                String token = settings.token;
                                                Checks.checkNotNull(token);
                                                Integer userId = AppUtils.pendingCount;
                                                Checks.checkNotNull(userId);
                                                JsonRequest jsonRequest = new JsonRequest(2);
                                                ((JSONObject) jsonRequest.body).put("function", "completeOtherUser");
                                                ((JSONObject) jsonRequest.body).put("token", token);
                                                ((JSONObject) jsonRequest.body).put("userId", userId);
                                                ApiRequestSender apiRequestSender = new ApiRequestSender();
                                                apiRequestSender.payload = jsonRequest;
                                                apiRequestSender.firstCallback = new UserFetchTask(this, apiRequestSender, 0);
                                                apiRequestSender.sendPayload();
                                                return;
                                            }
                                            // Mode None: labels and resets are applied, but no
                                            // request is sent.
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached when binding is null at any of the nested checks above; it ends the same
                // way as the null path in showLoading.
                Checks.throwUninitialized("b");
                throw null;
            }
        } catch (JSONException e) {
            // The throw keyword tells Java's flow checks that this path ends; sneakyThrow itself
            // throws e unchanged.
            throw sneakyThrow(e);
        }
    }

    /**
     * Inflates the layout on the first call and reuses root afterwards, so views, listeners and
     * the binding are built once per root. It refreshes straight away in Mine, or when
     * refreshEnabled is already true. Otherwise it only sets refreshEnabled, so the first creation
     * in another scope skips the refresh and the next one performs it.
     */
    @Override // app.ui2.BaseFragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Checks.checkNotNullParameter("inflater", layoutInflater);
        // The labelled block lets the success path skip the missing-view error with break
        // inflated.
        inflated: {
            if (this.root == null) {
                // Inflated with no parent and without attaching, so the view is returned to the
                // caller and not added to a container here.
                View view = getLayoutInflater().inflate(2131427384, null, false);
                int id;
                // Each child comes from u_2.t with an id, is cast, and is checked for null. id is
                // updated before each call, so when a result is null, break missingView leaves the
                // block with id still holding that child's id for the error message below.
                missingView: {
                    id = 2131230738;
                    ActionButton followButton = (ActionButton) androidx.fragment.app.u_2.t(view, id);
                    if (followButton == null) break missingView;
                    id = 2131230931;
                    CEditText aboutText = (CEditText) androidx.fragment.app.u_2.t(view, id);
                    if (aboutText == null) break missingView;
                    id = 2131230956;
                    FrameLayout increaseFrame = (FrameLayout) androidx.fragment.app.u_2.t(view, id);
                    if (increaseFrame == null) break missingView;
                    id = 2131230957;
                    FrameLayout editAboutButton = (FrameLayout) androidx.fragment.app.u_2.t(view, id);
                    if (editAboutButton == null) break missingView;
                    id = 2131230972;
                    FrameLayout withdrawFrame = (FrameLayout) androidx.fragment.app.u_2.t(view, id);
                    if (withdrawFrame == null) break missingView;
                    id = 2131231025;
                    ImageView saveIcon = (ImageView) androidx.fragment.app.u_2.t(view, id);
                    if (saveIcon == null) break missingView;
                    id = 2131231037;
                    ImageView editIcon = (ImageView) androidx.fragment.app.u_2.t(view, id);
                    if (editIcon == null) break missingView;
                    id = 2131231091;
                    LinearLayout creditLayout = (LinearLayout) androidx.fragment.app.u_2.t(view, id);
                    if (creditLayout == null) break missingView;
                    id = 2131231092;
                    LinearLayout followersLayout = (LinearLayout) androidx.fragment.app.u_2.t(view, id);
                    if (followersLayout == null) break missingView;
                    id = 2131231093;
                    LinearLayout followingLayout = (LinearLayout) androidx.fragment.app.u_2.t(view, id);
                    if (followingLayout == null) break missingView;
                    id = 2131231096;
                    LinearLayout songsLayout = (LinearLayout) androidx.fragment.app.u_2.t(view, id);
                    if (songsLayout == null) break missingView;
                    id = 2131231210;
                    ProgressBar progressBar = (ProgressBar) androidx.fragment.app.u_2.t(view, id);
                    if (progressBar == null) break missingView;
                    id = 2131231378;
                    TextView avatarLetter = (TextView) androidx.fragment.app.u_2.t(view, id);
                    if (avatarLetter == null) break missingView;
                    id = 2131231387;
                    CTextView creditText = (CTextView) androidx.fragment.app.u_2.t(view, id);
                    if (creditText == null) break missingView;
                    id = 2131231397;
                    CTextView messageText = (CTextView) androidx.fragment.app.u_2.t(view, id);
                    if (messageText == null) break missingView;
                    id = 2131231400;
                    CTextView followersLabel = (CTextView) androidx.fragment.app.u_2.t(view, id);
                    if (followersLabel == null) break missingView;
                    id = 2131231401;
                    CTextView followersCount = (CTextView) androidx.fragment.app.u_2.t(view, id);
                    if (followersCount == null) break missingView;
                    id = 2131231402;
                    CTextView followingLabel = (CTextView) androidx.fragment.app.u_2.t(view, id);
                    if (followingLabel == null) break missingView;
                    id = 2131231403;
                    CTextView followingCount = (CTextView) androidx.fragment.app.u_2.t(view, id);
                    if (followingCount == null) break missingView;
                    id = 2131231409;
                    CTextView incomeText = (CTextView) androidx.fragment.app.u_2.t(view, id);
                    if (incomeText == null) break missingView;
                    id = 2131231410;
                    CTextView increaseLabel = (CTextView) androidx.fragment.app.u_2.t(view, id);
                    if (increaseLabel == null) break missingView;
                    id = 2131231422;
                    CTextView nameText = (CTextView) androidx.fragment.app.u_2.t(view, id);
                    if (nameText == null) break missingView;
                    id = 2131231440;
                    CTextView songsLabel = (CTextView) androidx.fragment.app.u_2.t(view, id);
                    if (songsLabel == null) break missingView;
                    id = 2131231441;
                    CTextView songsCount = (CTextView) androidx.fragment.app.u_2.t(view, id);
                    if (songsCount == null) break missingView;
                    id = 2131231442;
                    CTextView statusText = (CTextView) androidx.fragment.app.u_2.t(view, id);
                    if (statusText == null) break missingView;
                    id = 2131231459;
                    CTextView withdrawLabel = (CTextView) androidx.fragment.app.u_2.t(view, id);
                    if (withdrawLabel == null) break missingView;
                    // Every result was non-null: the root view is cast to FrameLayout, and it goes
                    // into a new ProfileBinding with all 26 children.
                    FrameLayout rootLayout = (FrameLayout) view;
                    this.binding = new ProfileBinding(rootLayout, followButton, aboutText, increaseFrame,
                            editAboutButton, withdrawFrame, saveIcon, editIcon, creditLayout, followersLayout,
                            followingLayout, songsLayout, progressBar, avatarLetter, creditText, messageText,
                            followersLabel, followersCount, followingLabel, followingCount, incomeText,
                            increaseLabel, nameText, songsLabel, songsCount, statusText, withdrawLabel);
                    // Setting root is what makes later calls skip inflation and lets refreshUi
                    // run, since refreshUi returns at once while root is null.
                    this.root = rootLayout;
                    Checks.checkNotNull(rootLayout);
                    // The avatar letter's font is loaded by path from the activity's assets;
                    // Typeface.createFromAsset throws if the asset can't be found.
                    Typeface monotonFont = Typeface.createFromAsset(appHost.getActivity().getAssets(), "fonts/Monoton-Regular.ttf");
                    ProfileBinding current = this.binding;
                    if (current == null) {
                        Checks.throwUninitialized("b");
                        throw null;
                    }
                    current.avatarLetter.setTypeface(monotonFont);
                    current = this.binding;
                    if (current == null) {
                        Checks.throwUninitialized("b");
                        throw null;
                    }
                    // The songs, followers, following, edit-about, increase and withdraw areas
                    // each get a ProfileClickListener with this fragment and their own index, 0
                    // through 5 in that order.
                    current.songsLayout.setOnClickListener(new ProfileClickListener(this, 0));
                    current = this.binding;
                    if (current == null) {
                        Checks.throwUninitialized("b");
                        throw null;
                    }
                    current.followersLayout.setOnClickListener(new ProfileClickListener(this, 1));
                    current = this.binding;
                    if (current == null) {
                        Checks.throwUninitialized("b");
                        throw null;
                    }
                    current.followingLayout.setOnClickListener(new ProfileClickListener(this, 2));
                    current = this.binding;
                    if (current == null) {
                        Checks.throwUninitialized("b");
                        throw null;
                    }
                    current.editAboutButton.setOnClickListener(new ProfileClickListener(this, 3));
                    current = this.binding;
                    if (current == null) {
                        Checks.throwUninitialized("b");
                        throw null;
                    }
                    // Edits to the about text are reported to a FieldTextWatcher created with 2
                    // and this fragment.
                    current.aboutText.addTextChangedListener(new FieldTextWatcher(2, this));
                    current = this.binding;
                    if (current == null) {
                        Checks.throwUninitialized("b");
                        throw null;
                    }
                    current.increaseFrame.setOnClickListener(new ProfileClickListener(this, 4));
                    current = this.binding;
                    if (current == null) {
                        Checks.throwUninitialized("b");
                        throw null;
                    }
                    current.withdrawFrame.setOnClickListener(new ProfileClickListener(this, 5));
                    current = this.binding;
                    if (current == null) {
                        Checks.throwUninitialized("b");
                        throw null;
                    }
                    // The follow button gets its handler through its onClick field, not
                    // setOnClickListener. Here it is a FollowToggleTask built from this fragment
                    // and 1.
                    current.followButton.onClick = new FollowToggleTask(this, 1);
                    break inflated;
                }
                // Reached only through break missingView: the resource name of the id whose result
                // was null goes into the exception message.
                String resourceName = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        // This check runs on every call, whether or not the layout was just inflated.
        if (this.refreshEnabled || this.mode == UserScope.Mine) {
            refreshUi();
        } else {
            this.refreshEnabled = true;
        }
        // On later calls this is the same root view built on the first call.
        return this.root;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable is thrown
        // unchanged. At the call site T is inferred as RuntimeException, which lets a checked
        // exception pass without a throws clause. The RuntimeException return type only lets
        // callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
