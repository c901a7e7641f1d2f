package app.listeners;

import com.evvivan.tictactoeonlinemultiplayer.ui.PlayOfflineActivity;

/**
 * Shared stateless listener whose handler ignores the event.
 */
public final class PlayOfflineAdListener implements e.c.b.b.a.v.c_2 {
    public static final PlayOfflineAdListener INSTANCE = new PlayOfflineAdListener();

    @Override
    public final void a(e.c.b.b.a.v.b_2 event) {
        int i = PlayOfflineActivity.DEFAULT_VALUE;
    }
}
