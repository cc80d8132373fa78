package app.ui.holder;

import ir.calmenix.app.models.User;

import P1.h_2;

/**
 * One row of a follower or following list (MultiTypeAdapter family 8).
 */
public final class ProfileRefreshListener {
    public final User user;

    public ProfileRefreshListener(User user) {
        h_2.f("user", user);
        this.user = user;
    }
}
