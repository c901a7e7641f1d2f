package com.google.firebase.database;

import android.app.ActivityThread;
import android.app.Application;

import e.c.d.s.j;
import e.c.d.s.u.o;

/**
 * Stand-in for the Firebase Realtime Database (the game's server, not served here): the database,
 * kept in memory for as long as the running application lives (a new application, as in a new
 * process, starts empty).
 */
public final class FirebaseDatabase extends j {
    private static FirebaseDatabase instance;

    private final Application application;

    private FirebaseDatabase(Application application) {
        super(new o());
        this.application = application;
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null || instance.application != ActivityThread.currentApplication()) {
            instance = new FirebaseDatabase(ActivityThread.currentApplication());
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return (DatabaseReference) c();
    }

    public DatabaseReference getReference(String path) {
        return (DatabaseReference) d(path);
    }
}
