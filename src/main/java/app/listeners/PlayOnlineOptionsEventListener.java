package app.listeners;

import com.evvivan.tictactoeonlinemultiplayer.ui.PlayOnlineOptionsActivity;

import e.c.b.b.a.v.b_2;
import e.c.b.b.a.v.c_2;

public final class PlayOnlineOptionsEventListener
  implements c_2 {
    /**
     * Single shared instance, since the callback keeps no state.
     */
    public static final PlayOnlineOptionsEventListener INSTANCE = new PlayOnlineOptionsEventListener();

    @Override
    public final void a(b_2 initializationStatus) {
        int i = PlayOnlineOptionsActivity.DEFAULT_VALUE;
    }
}
