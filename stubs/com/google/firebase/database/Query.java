package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import e.c.d.s.n;
import e.c.d.s.u.Path;
import e.c.d.s.u.o;
import e.c.d.s.u.z;

/** Stand-in for the Firebase Realtime Database (the game's server, not served here): a query. */
public class Query extends n {

    public Query(o repo, Path path, String orderBy, int limit) {
        super(repo, path, orderBy, limit);
    }

    public Query orderByChild(String child) {
        return new Query(a_4, b, child, limit);
    }

    public Query limitToLast(int count) {
        return new Query(a_4, b, orderBy, count);
    }

    /** Hears the current value once. */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        b(listener);
    }

    /** Reads the current value once. */
    public Task<DataSnapshot> get() {
        TaskCompletionSource<DataSnapshot> source = new TaskCompletionSource<>();
        a_4.p(new z(a_4, this, source));
        return source.getTask();
    }
}
