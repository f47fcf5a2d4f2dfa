/*
 * FriendsAdapter implements it by binding every row of its list again.
 */
package app.friends;

/**
 * Told by FriendLocationListener that a friend's position, presence or address changed, so what
 * shows the friend is drawn again.
 */
public interface MarkerUpdater {
    void update();
}
