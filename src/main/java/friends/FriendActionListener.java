/*
 * One callback, given the adapter position of the clicked friend row.
 */
package friends;

/**
 * Row action of the edit friends list: the friend at the position was chosen.
 */
public interface FriendActionListener {
    void onFriendAction(int position);
}
