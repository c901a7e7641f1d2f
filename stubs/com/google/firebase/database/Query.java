package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.database.core.ChildEventRegistration;
import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.Repo;
import com.google.firebase.database.core.ValueEventRegistration;
import com.google.firebase.database.snapshot.IndexedNode;

/** Stand-in for the Firebase Realtime Database (the game's server, not served here): a query: a path, read in key order or ordered by a child and cut to the last ones. */
public class Query {
    public final Repo repo;
    public final Path path;
    public final String orderBy;
    public final int limit;

    public Query(Repo repo, Path path, String orderBy, int limit) {
        this.repo = repo;
        this.path = path;
        this.orderBy = orderBy;
        this.limit = limit;
    }

    public Query orderByChild(String child) {
        return new Query(repo, path, child, limit);
    }

    public Query limitToLast(int count) {
        // No check on count here; the real limitToLast throws for a count below 1 or for a second
        // limit.
        return new Query(repo, path, orderBy, count);
    }

    /** Hears the current value when added, then each new one. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        repo.add(new ValueEventRegistration(repo, listener, this));
        return listener;
    }

    /** Hears each child already there, then each child added. */
    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        repo.add(new ChildEventRegistration(repo, listener, this));
        return listener;
    }

    /** Hears the current value once. */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        DataSnapshot snapshot = snapshot(repo.snapshot(this));
        repo.scheduleNow(() -> listener.onDataChange(snapshot));
    }

    /**
     * Only value listeners can be removed; the real Query also has an overload that takes a
     * ChildEventListener.
     */
    public void removeEventListener(ValueEventListener listener) {
        repo.remove(listener);
    }

    /** Reads the current value once. */
    public Task<DataSnapshot> get() {
        TaskCompletionSource<DataSnapshot> source = new TaskCompletionSource<>();
        repo.scheduleNow(() -> source.setResult(snapshot(repo.snapshot(this))));
        return source.getTask();
    }

    /** The query's value as a snapshot of its node. */
    public DataSnapshot snapshot(IndexedNode node) {
        return new DataSnapshot(new DatabaseReference(repo, path), node);
    }
}
