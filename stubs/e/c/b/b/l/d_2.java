package e.c.b.b.l;

import com.google.android.gms.tasks.OnFailureListener;

/** Adapter: play-services-tasks' OnFailureListener; d(Exception) receives the failure. */
public interface d_2 extends OnFailureListener {

    void d(Exception exception);

    @Override
    default void onFailure(Exception exception) {
        d(exception);
    }
}
