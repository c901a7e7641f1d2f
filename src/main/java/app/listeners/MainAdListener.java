package app.listeners;

import com.evvivan.tictactoeonlinemultiplayer.ui.MainActivity;

/**
 * Shared stateless listener whose handler ignores the event.
 */
public final class MainAdListener implements e.c.b.b.a.v.c_2 {
    public static final MainAdListener INSTANCE = new MainAdListener();

    @Override
    public final void a(e.c.b.b.a.v.b_2 event) {
        int i = MainActivity.DEFAULT_VALUE;
    }
}
