package com.google.firebase.database;

import e.c.d.s.c_2;
import e.c.d.s.d_2;
import e.c.d.s.h_2;
import e.c.d.s.u.e1.p.a;
import e.c.d.s.w.IndexedNode;

/** Stand-in for the Firebase Realtime Database (the game's server, not served here): a snapshot of a node. */
public class DataSnapshot extends d_2 {

    public DataSnapshot(h_2 ref, IndexedNode node) {
        super(ref, node);
    }

    public boolean exists() {
        return a();
    }

    public Iterable<DataSnapshot> getChildren() {
        return new c_2(this, a_4.iterator());
    }

    public <T> T getValue(Class<T> type) {
        return a.b(a_4.q.getValue(), type);
    }
}
