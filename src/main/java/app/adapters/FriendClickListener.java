package app.adapters;

/**
 * The screen a FriendsAdapter lists friends on (the map's row of friends, the main drawer).
 */
public interface FriendClickListener {
}
