package com.google.firebase.database.core;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.Query;
import com.google.firebase.database.snapshot.IndexedNode;

import java.util.HashSet;
import java.util.Set;

/** Stand-in for the Firebase Realtime Database (the game's server, not served here): a child listener's registration: each child already there, then each child added. */
public final class ChildEventRegistration extends EventRegistration {
    private final ChildEventListener listener;
    private Set<String> seen = new HashSet<>();

    public ChildEventRegistration(Repo repo, ChildEventListener listener, Query query) {
        super(repo, query);
        this.listener = listener;
    }

    @Override
    Object listener() {
        return listener;
    }

    @Override
    void refresh(IndexedNode node) {
        Set<String> keys = new HashSet<>();
        String previous = null;
        for (DataSnapshot snapshot : query.snapshot(node).getChildren()) {
            String key = snapshot.getKey();
            keys.add(key);
            // Only additions are sent; the real database also reports children that are changed,
            // moved or removed.
            if (!seen.contains(key)) {
                String previousKey = previous;
                send(() -> listener.onChildAdded(snapshot, previousKey));
            }
            previous = key;
        }
        seen = keys;
    }
}
