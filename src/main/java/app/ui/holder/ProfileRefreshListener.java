package app.ui.holder;

import kotlin.jvm.internal.Intrinsics;
import ir.calmenix.app.models.User;


/**
 * One row of a follower or following list (MultiTypeAdapter family 8).
 */
public final class ProfileRefreshListener {
    public final User user;

    public ProfileRefreshListener(User user) {
        Intrinsics.checkNotNullParameter(user, "user");
        this.user = user;
    }
}
