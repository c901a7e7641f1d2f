package com.google.firebase.database.core;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.snapshot.IndexedNode;

import java.util.Objects;

/** Stand-in for the Firebase Realtime Database (the game's server, not served here): a value listener's registration: the current value when added, then each new one. */
public final class ValueEventRegistration extends EventRegistration {
    private final ValueEventListener listener;
    private boolean sent;
    private Object last;

    public ValueEventRegistration(Repo repo, ValueEventListener listener, Query query) {
        super(repo, query);
        this.listener = listener;
    }

    @Override
    Object listener() {
        return listener;
    }

    @Override
    void refresh(IndexedNode node) {
        Object value = node.getNode().getValue();
        if (sent && Objects.equals(value, last)) {
            return;
        }
        sent = true;
        last = value;
        DataSnapshot snapshot = query.snapshot(node);
        send(() -> listener.onDataChange(snapshot));
    }
}
