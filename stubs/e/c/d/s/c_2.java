package e.c.d.s;

import com.google.firebase.database.DataSnapshot;

import java.util.Iterator;

import e.c.d.s.w.m;

/** Stand-in for the Firebase Realtime Database (the game's server, not served here): a snapshot's children, in query order. */
public final class c_2 implements Iterable<DataSnapshot> {
    final d_2 snapshot;
    final Iterator<m> children;

    public c_2(d_2 snapshot, Iterator<m> children) {
        this.snapshot = snapshot;
        this.children = children;
    }

    @Override
    public Iterator<DataSnapshot> iterator() {
        return new c_2$a(this);
    }
}
