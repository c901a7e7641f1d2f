package app.listeners;

import com.evvivan.tictactoeonlinemultiplayer.ui.PlayOnlineActivity;

import e.c.b.b.a.v.b_2;
import e.c.b.b.a.v.c_2;

public final class PlayOnlineEventListener
  implements c_2 {
    /**
     * Single shared instance, since the callback keeps no state.
     */
    public static final PlayOnlineEventListener INSTANCE = new PlayOnlineEventListener();

    @Override
    public final void a(b_2 it) {
        int i = PlayOnlineActivity.DEFAULT_VALUE;
    }
}
