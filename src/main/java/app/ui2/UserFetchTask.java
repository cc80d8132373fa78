/*
 * Handles a profile fetch response for a ProfileFragment by parsing the text held in the request's
 * userId field with Gson and then rebinding the profile. Kind 0 treats that text as a JSON object
 * with a follow flag and an embedded user for the profile being viewed. Any other kind treats it
 * as the session user's own JSON and persists it.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.Gson;

import app.network.ApiRequestSender;

import ir.calmenix.app.models.User;

import org.json.JSONObject;

public final class UserFetchTask implements O1.a_2 {
    public final int kind;
    public final ProfileFragment owner;
    public final ApiRequestSender request;

    public UserFetchTask(ProfileFragment ownerVal, ApiRequestSender requestVal, int kindVal) {
        this.kind = kindVal;
        this.owner = ownerVal;
        this.request = requestVal;
    }

    @Override
    public final Object a() {
        try {
            switch (kind) {
                case 0:
                    // Both branches hide the overlay first, so it is cleared even when parsing
                    // then throws.
                    this.owner.hideOverlay();
                    String str = this.request.userId;
                    Intrinsics.checkNotNull(str);
                    JSONObject jSONObject = new JSONObject(str);
                    this.owner.isFollowing = jSONObject.getBoolean("follow");
                    ProfileFragment profileFragment = this.owner;
                    // getString returns the "user" member as text, which Gson parses a second time
                    // into a User; getBoolean and getString throw if their member is missing.
                    String string = jSONObject.getString("user");
                    profileFragment.otherUser = (User) new Gson().fromJson(string, User.class);
                    this.owner.bindUser();
                    return Unit.INSTANCE;
                default:
                    this.owner.hideOverlay();
                    this.owner.appHost.user = (User) new Gson().fromJson(this.request.userId, User.class);
                    this.owner.appHost.saveSetting("user");
                    this.owner.bindUser();
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) unchanged.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
