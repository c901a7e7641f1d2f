package e.c.d.s.u;

import com.google.firebase.database.DataSnapshot;

import java.util.HashSet;
import java.util.Set;

import e.c.d.s.b_2;
import e.c.d.s.n;
import e.c.d.s.w.IndexedNode;
import e.c.d.s.w.m;

/** Stand-in for the Firebase Realtime Database (the game's server, not served here): a child listener's registration: each child already there, then each child added. */
public final class ChildRegistration extends Registration {
    private final b_2 listener;
    private Set<String> seen = new HashSet<>();

    public ChildRegistration(o repo, b_2 listener, n query) {
        super(repo, query);
        this.listener = listener;
    }

    @Override
    Object listener() {
        return listener;
    }

    @Override
    void refresh(IndexedNode node) {
        DataSnapshot parent = query.snapshot(node);
        Set<String> keys = new HashSet<>();
        String previous = null;
        for (m child : node) {
            keys.add(child.key);
            if (!seen.contains(child.key)) {
                DataSnapshot snapshot = parent.child(child);
                String previousKey = previous;
                send(() -> listener.d(snapshot, previousKey));
            }
            previous = child.key;
        }
        seen = keys;
    }
}
