package e.c.d.s;

import com.google.firebase.database.DataSnapshot;

import java.util.Iterator;


/** Stand-in for the Firebase Realtime Database (the game's server, not served here): walks a snapshot's children as snapshots. */
public final class c_2$a implements Iterator<DataSnapshot> {
    private final c_2 children;

    public c_2$a(c_2 children) {
        this.children = children;
    }

    @Override
    public boolean hasNext() {
        return children.children.hasNext();
    }

    @Override
    public DataSnapshot next() {
        return children.snapshot.child(children.children.next());
    }
}
