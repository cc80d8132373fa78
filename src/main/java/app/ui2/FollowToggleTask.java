/*
 * Carries out one step of the profile follow flow as a no-argument callback bound to a
 * ProfileFragment, with the step chosen by the kind given to the constructor. Kind 1 puts the
 * follow button into its loading state and sends a followUser or unfollowUser request for the
 * viewed user. It registers a kind 2 task on the same fragment as the response handler. That kind
 * 2 step clears the loading state, flips the fragment's isFollowing flag and relabels the button.
 * Kind 0 is separate: it sets the session user's status to 1, persists it and shows it.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import android.graphics.Typeface;

import app.core.SettingsStore;
import app.databinding.ProfileBinding;
import network.ApiRequest;
import requests.JsonRequestBuilder;
import app.resources.AppStrings;
import app.resources.TextKey;

import ir.calmenix.app.models.User;

import org.json.JSONObject;

public final class FollowToggleTask implements O1.a_2 {
    /**
     * Branch selector for a(): 0 updates the session user's status, 1 sends the follow request,
     * and any other value runs the response step.
     */
    public final int kind;
    public final ProfileFragment owner;

    public FollowToggleTask(ProfileFragment ownerVal, int kindVal) {
        this.kind = kindVal;
        this.owner = ownerVal;
    }

    @Override
    public final Object a() {
        try {
            Unit unit = Unit.INSTANCE;
            ProfileFragment profileFragment = this.owner;
            switch (kind) {
                case 0: {
                    profileFragment.hideOverlay();
                    SettingsStore session = profileFragment.appHost;
                    User sessionUser = session.user;
                    Intrinsics.checkNotNull(sessionUser);
                    // The status is written on the shared session user and saved under the "user"
                    // key before it is read back for showStatus, so the screen shows the persisted
                    // value.
                    sessionUser.setStatus(1);
                    session.saveSetting("user");
                    User user = session.user;
                    Intrinsics.checkNotNull(user);
                    profileFragment.showStatus(user.getStatus());
                    return unit;
                }
                case 1: {
                    ProfileBinding profileBinding = profileFragment.binding;
                    // Throws if the fragment's view binding was never set, so this step needs the
                    // profile view to exist.
                    if (profileBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("b");
                        throw null;
                    }
                    profileBinding.followButton.setLoading(true);
                    boolean following = profileFragment.isFollowing;
                    SettingsStore session = profileFragment.appHost;
                    JsonRequestBuilder builder;
                    // isFollowing picks the server function: true sends unfollowUser and false
                    // sends followUser. Both carry the session token and the viewed user's id, and
                    // both fail the non-null checks if either is missing.
                    if (following) {
                        String token = session.token;
                        Intrinsics.checkNotNull(token);
                        User user = profileFragment.otherUser;
                        Intrinsics.checkNotNull(user);
                        int id = user.getId();
                        builder = new JsonRequestBuilder(2);
                        JSONObject json = (JSONObject) builder.json;
                        json.put("function", "unfollowUser");
                        json.put("token", token);
                        json.put("userId", Integer.valueOf(id));
                    } else {
                        String token = session.token;
                        Intrinsics.checkNotNull(token);
                        User user = profileFragment.otherUser;
                        Intrinsics.checkNotNull(user);
                        int id = user.getId();
                        builder = new JsonRequestBuilder(2);
                        JSONObject json = (JSONObject) builder.json;
                        json.put("function", "followUser");
                        json.put("token", token);
                        json.put("userId", Integer.valueOf(id));
                    }
                    ApiRequest request = new ApiRequest();
                    request.body = builder;
                    // The response runs a new kind 2 task on the same fragment, which ends the
                    // loading state started above.
                    request.onResponse = new FollowToggleTask(profileFragment, 2);
                    request.send();
                    return unit;
                }
                default: {
                    ProfileBinding profileBinding = profileFragment.binding;
                    if (profileBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("b");
                        throw null;
                    }
                    profileBinding.followButton.setLoading(false);
                    boolean following = profileFragment.isFollowing;
                    // The flag is inverted from its value before the flip; a() takes no argument,
                    // so nothing from the response is read here.
                    profileFragment.isFollowing = !following;
                    ProfileBinding profileBinding2 = profileFragment.binding;
                    if (profileBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("b");
                        throw null;
                    }
                    String label;
                    // The label names the action now on offer: if following was false, the flag is
                    // now true and the button reads Unfollow; if it was true, the button reads
                    // Follow.
                    if (!following) {
                        Typeface typeface = AppStrings.poppinsRegular;
                        label = AppStrings.getString(TextKey.Unfollow);
                    } else {
                        Typeface typeface = AppStrings.poppinsRegular;
                        label = AppStrings.getString(TextKey.Follow);
                    }
                    profileBinding2.followButton.setText(label);
                    return unit;
                }
            }
        } catch (Throwable thrown) {
            // Any failure in a branch, including one from the non-null checks, leaves a() with its
            // original exception type.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) unchanged.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
