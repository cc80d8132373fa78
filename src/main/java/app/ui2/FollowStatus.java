/*
 * Order matters: FollowListFragment.loadPage switches on these ordinals.
 */
package app.ui2;

public enum FollowStatus {
   None,
   Follower,
   Following;
}
