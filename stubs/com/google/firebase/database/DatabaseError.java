// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database, not served here):
// the error handed to onCancelled. The in-memory tree has no access rules, so it cancels no listener.
package com.google.firebase.database;

public class DatabaseError {

    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
