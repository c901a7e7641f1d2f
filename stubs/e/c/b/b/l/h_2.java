package e.c.b.b.l;

import com.google.android.gms.tasks.Task;

/** Adapter: play-services-tasks' Task under the short names the code uses. */
public class h_2<T> {
    public final Task<T> task;

    public h_2(Task<T> task) {
        this.task = task;
    }

    /** isSuccessful */
    public boolean o() {
        return task.isSuccessful();
    }

    /** getResult */
    public T k() {
        return task.getResult();
    }

    /** getException */
    public Exception j() {
        return task.getException();
    }

    /** addOnSuccessListener */
    public h_2<T> e(e_2 listener) {
        task.addOnSuccessListener(listener);
        return this;
    }
}
