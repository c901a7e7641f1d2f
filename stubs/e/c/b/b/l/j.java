package e.c.b.b.l;

import com.google.android.gms.tasks.TaskExecutors;

import java.util.concurrent.Executor;

/** Adapter: play-services-tasks' TaskExecutors. */
public final class j {
    /** Runs on the main thread. */
    public static final Executor a = TaskExecutors.MAIN_THREAD;

    private j() {
    }
}
