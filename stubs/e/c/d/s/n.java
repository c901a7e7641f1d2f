package e.c.d.s;

import com.google.firebase.database.DataSnapshot;

import e.c.d.s.u.ChildRegistration;
import e.c.d.s.u.Path;
import e.c.d.s.u.Registration;
import e.c.d.s.u.o;
import e.c.d.s.w.IndexedNode;

/** Stand-in for the Firebase Realtime Database (the game's server, not served here): a query: a path, read in key order or ordered by a child and cut to the last ones. */
public class n {
    public final o a_4;
    public final Path b;
    public final String orderBy;
    public final int limit;

    public n(o repo, Path path, String orderBy, int limit) {
        this.a_4 = repo;
        this.b = path;
        this.orderBy = orderBy;
        this.limit = limit;
    }

    /** Adds a registration (x0 for a value listener). */
    public void a(Registration registration) {
        a_4.add(registration);
    }

    /** Adds a child listener: each child already there, then each child added. */
    public b_2 a(b_2 listener) {
        a(new ChildRegistration(a_4, listener, this));
        return listener;
    }

    /** The query's spec (the query itself). */
    public n d() {
        return this;
    }

    /** Listens for one value: the current one. */
    public void b(q listener) {
        DataSnapshot snapshot = snapshot(a_4.snapshot(this));
        a_4.p(() -> listener.b(snapshot));
    }

    /** The query's value as a snapshot of its node. */
    public DataSnapshot snapshot(IndexedNode node) {
        return new DataSnapshot(new h_2(a_4, b), node);
    }

    /** Removes the listener. */
    public void e(Object listener) {
        a_4.remove(listener);
    }
}
