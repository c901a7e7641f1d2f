package e.c.d.s.u;

import com.google.firebase.database.DataSnapshot;

import java.util.Objects;

import e.c.d.s.n;
import e.c.d.s.q;
import e.c.d.s.w.IndexedNode;

/** Stand-in for the Firebase Realtime Database (the game's server, not served here): a value listener's registration: the current value when added, then each new one. */
public final class x0 extends Registration {
    private final q listener;
    private boolean sent;
    private Object last;

    public x0(o repo, q listener, n query) {
        super(repo, query);
        this.listener = listener;
    }

    @Override
    Object listener() {
        return listener;
    }

    @Override
    void refresh(IndexedNode node) {
        Object value = node.q.getValue();
        if (sent && Objects.equals(value, last)) {
            return;
        }
        sent = true;
        last = value;
        DataSnapshot snapshot = query.snapshot(node);
        send(() -> listener.b(snapshot));
    }
}
