package app.listeners;

import com.evvivan.tictactoeonlinemultiplayer.ui.PlayActivity;

/**
 * Shared stateless listener whose handler ignores the event.
 */
public final class PlayAdListener implements e.c.b.b.a.v.c_2 {
    public static final PlayAdListener INSTANCE = new PlayAdListener();

    @Override
    public final void a(e.c.b.b.a.v.b_2 event) {
        int i = PlayActivity.ZERO;
    }
}
