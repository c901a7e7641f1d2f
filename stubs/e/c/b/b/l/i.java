package e.c.b.b.l;

import com.google.android.gms.tasks.TaskCompletionSource;

/** Adapter: play-services-tasks' TaskCompletionSource; a_4 is its task. */
public final class i<T> extends TaskCompletionSource<T> {
    public final e0<T> a_4 = new e0<>(getTask());
}
