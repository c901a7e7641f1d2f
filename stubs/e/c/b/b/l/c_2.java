package e.c.b.b.l;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/** Adapter: play-services-tasks' OnCompleteListener; a(h_2) receives the finished task. */
public interface c_2<T> extends OnCompleteListener<T> {

    void a(h_2 task);

    @Override
    default void onComplete(Task<T> task) {
        a(new h_2<>(task));
    }
}
