package e.c.d.s.u;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.database.DataSnapshot;

import e.c.d.s.n;

/** Stand-in for the Firebase Realtime Database (the game's server, not served here): a get(): answers the source's task with the query's current value. */
public final class z implements Runnable {
    private final n query;
    private final TaskCompletionSource<DataSnapshot> source;

    public z(o repo, n query, TaskCompletionSource<DataSnapshot> source) {
        this.query = query;
        this.source = source;
    }

    @Override
    public void run() {
        source.setResult(query.snapshot(query.a_4.snapshot(query)));
    }
}
