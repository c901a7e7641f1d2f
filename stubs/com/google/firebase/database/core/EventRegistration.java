package com.google.firebase.database.core;

import com.google.firebase.database.Query;
import com.google.firebase.database.snapshot.IndexedNode;

/** Stand-in for the Firebase Realtime Database (the game's server, not served here): a listener on a query, told of each change. */
public abstract class EventRegistration {
    final Repo repo;
    final Query query;
    volatile boolean active = true;

    EventRegistration(Repo repo, Query query) {
        this.repo = repo;
        this.query = query;
    }

    abstract Object listener();

    /** Called with the query's value after each write; sends what changed, on the main looper. */
    abstract void refresh(IndexedNode node);

    void send(Runnable event) {
        repo.scheduleNow(() -> {
            if (active) {
                event.run();
            }
        });
    }
}
