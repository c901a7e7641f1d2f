package e.c.b.b.l;

import com.google.android.gms.tasks.OnSuccessListener;

/** Adapter: play-services-tasks' OnSuccessListener; c(Object) receives the result. */
public interface e_2 extends OnSuccessListener<Object> {

    void c(Object result);

    @Override
    default void onSuccess(Object result) {
        c(result);
    }
}
