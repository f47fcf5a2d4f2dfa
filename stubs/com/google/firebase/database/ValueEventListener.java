// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database, not served here):
// the listener for a location's whole value, called on the main thread.
package com.google.firebase.database;

public interface ValueEventListener {

    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
