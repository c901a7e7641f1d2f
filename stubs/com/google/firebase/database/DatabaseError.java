package com.google.firebase.database;

/** Stand-in for the Firebase Realtime Database (the game's server, not served here): an error. */
public class DatabaseError {
    private final String message;

    public DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
