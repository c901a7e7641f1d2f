package e.c.b.b.l;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

/** Adapter: the task of a completion source (play-services-tasks). */
public final class e0<T> extends h_2<T> {

    public e0(Task<T> task) {
        super(task);
    }

    /** addOnCompleteListener on the given executor */
    @SuppressWarnings("unchecked")
    public e0<T> q(Executor executor, c_2 listener) {
        task.addOnCompleteListener(executor, listener);
        return this;
    }
}
