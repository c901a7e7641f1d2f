package com.google.firebase.database;

import com.google.android.gms.tasks.Task;

import e.c.d.s.h_2;
import e.c.d.s.u.Path;
import e.c.d.s.u.o;

/** Stand-in for the Firebase Realtime Database (the game's server, not served here): a reference to a node. */
public class DatabaseReference extends h_2 {

    public DatabaseReference(o repo, Path path) {
        super(repo, path);
    }

    public DatabaseReference child(String path) {
        return new DatabaseReference(a_4, b.child(path));
    }

    public Task<Void> setValue(Object value) {
        return i(value);
    }

    public Task<Void> removeValue() {
        return h();
    }
}
