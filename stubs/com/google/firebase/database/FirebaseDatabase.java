package com.google.firebase.database;

import android.app.ActivityThread;
import android.app.Application;

import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.Repo;

/**
 * Stand-in for the Firebase Realtime Database (the game's server, not served here): the database,
 * kept in memory for as long as the running application lives (a new application, as in a new
 * process, starts empty).
 */
public final class FirebaseDatabase {
    private static FirebaseDatabase instance;

    private final Application application;
    private final Repo repo = new Repo();

    private FirebaseDatabase(Application application) {
        this.application = application;
    }

    public static synchronized FirebaseDatabase getInstance() {
        // A new application gets a fresh, empty tree; the real database lives on the server.
        if (instance == null || instance.application != ActivityThread.currentApplication()) {
            instance = new FirebaseDatabase(ActivityThread.currentApplication());
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(repo, Path.ROOT);
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(repo, Path.parse(path));
    }
}
