package e.c.d.s;

import com.google.firebase.database.DataSnapshot;

import e.c.d.s.w.IndexedNode;
import e.c.d.s.w.m;

/** Stand-in for the Firebase Realtime Database (the game's server, not served here): a snapshot of a node; see DataSnapshot. */
public class d_2 {
    public final IndexedNode a_4;
    public final h_2 b;

    public d_2(h_2 ref, IndexedNode node) {
        this.b = ref;
        this.a_4 = node;
    }

    /** The snapshot of one of its children. */
    public DataSnapshot child(m child) {
        return new DataSnapshot(b.f(child.key), new IndexedNode(child.node.getValue(), null, 0));
    }

    /** Whether anything is stored there. */
    public boolean a() {
        return a_4.q.getValue() != null;
    }
}
