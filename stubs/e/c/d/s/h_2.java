package e.c.d.s;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.database.Query;

import e.c.d.s.u.Path;
import e.c.d.s.u.e1.p.a;
import e.c.d.s.u.o;

/** Stand-in for the Firebase Realtime Database (the game's server, not served here): a reference to a node; see DatabaseReference. */
public class h_2 extends Query {

    public h_2(o repo, Path path) {
        super(repo, path, null, 0);
    }

    /** The child at the path. */
    public h_2 f(String path) {
        return new h_2(a_4, b.child(path));
    }

    /** Stores the value (a bean by its properties); the task succeeds once it is stored. */
    public Task<Void> i(Object value) {
        a_4.write(b, a.c(value));
        return Tasks.forResult(null);
    }

    /** Removes the node. */
    public Task<Void> h() {
        return i(null);
    }

    /** The key: the last part of the path. */
    public String g() {
        return b.key();
    }
}
