/*
 * Task that fills a FollowListFragment from a finished request; action picks followers or
 * followings, and both branches take the same steps with a different Gson target type.
 */
package app.ui2;

import com.google.gson.Gson;

import ir.calmenix.app.fragments.UserListFragment$loadMoreFollower$1$1;
import ir.calmenix.app.fragments.UserListFragment$loadMoreFollowing$1$1;

import java.util.ArrayList;

import app.network.ApiRequestSender;
import kotlin.Unit;
import callbacks.Task;

public final class UserListLoader implements Task {
    // 0 loads followers, any other value followings
    public final int action;
    public final ApiRequestSender request;
    public final FollowListFragment fragment;

    public UserListLoader(FollowListFragment followListFragment, ApiRequestSender apiRequest, int i) {
        this.action = i;
        this.fragment = followListFragment;
        this.request = apiRequest;
    }

    @Override
    public final Object run() {
        switch (this.action) {
            case 0:
                FollowListFragment followListFragment = this.fragment;
                // The steps run in order: the empty state is shown first, the list is then
                // replaced with the JSON parsed from the request's userId field, and showUsers
                // draws the result.
                followListFragment.showEmptyState();
                // The helper class's getType supplies the generic list type Gson needs, since a
                // plain ArrayList.class would lose the element type.
                followListFragment.users = (ArrayList) new Gson().fromJson(this.request.userId, new UserListFragment$loadMoreFollower$1$1().getType());
                followListFragment.showUsers();
                return Unit.INSTANCE;
            default:
                FollowListFragment followListFragment2 = this.fragment;
                followListFragment2.showEmptyState();
                followListFragment2.users = (ArrayList) new Gson().fromJson(this.request.userId, new UserListFragment$loadMoreFollowing$1$1().getType());
                followListFragment2.showUsers();
                return Unit.INSTANCE;
        }
    }
}
