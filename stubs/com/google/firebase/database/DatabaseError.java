package com.google.firebase.database;

import e.c.d.s.e_2;

/** Stand-in for the Firebase Realtime Database (the game's server, not served here): an error. */
public class DatabaseError extends e_2 {

    public DatabaseError(String message) {
        super(message);
    }

    public String getMessage() {
        return d;
    }
}
