package com.google.firebase.database;

import e.c.d.s.j;
import e.c.d.s.u.o;

/** Stand-in for the Firebase Realtime Database (the game's server, not served here): the database, kept in memory by the running app (e.c.d.h_2). */
public final class FirebaseDatabase extends j {

    public FirebaseDatabase(o repo) {
        super(repo);
    }

    public static FirebaseDatabase getInstance() {
        return e.c.d.h_2.a().database;
    }

    public DatabaseReference getReference() {
        return (DatabaseReference) c();
    }

    public DatabaseReference getReference(String path) {
        return (DatabaseReference) d(path);
    }
}
