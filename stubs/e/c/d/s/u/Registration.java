package e.c.d.s.u;

import e.c.d.s.n;
import e.c.d.s.w.IndexedNode;

/** Stand-in for the Firebase Realtime Database (the game's server, not served here): a listener on a query, told of each change. */
public abstract class Registration {
    final o repo;
    final n query;
    volatile boolean active = true;

    Registration(o repo, n query) {
        this.repo = repo;
        this.query = query;
    }

    abstract Object listener();

    /** Called with the query's value after each write; sends what changed, on the main looper. */
    abstract void refresh(IndexedNode node);

    void send(Runnable event) {
        repo.p(() -> {
            if (active) {
                event.run();
            }
        });
    }
}
