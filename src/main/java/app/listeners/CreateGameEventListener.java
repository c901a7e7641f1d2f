package app.listeners;

import com.evvivan.tictactoeonlinemultiplayer.ui.CreateGameActivity;

import e.c.b.b.a.v.b_2;
import e.c.b.b.a.v.c_2;

public final class CreateGameEventListener
  implements c_2 {
    /**
     * Single shared instance, since the callback keeps no state.
     */
    public static final CreateGameEventListener INSTANCE = new CreateGameEventListener();

    @Override
    public final void a(b_2 initializationStatus) {
        int i = CreateGameActivity.DEFAULT_VALUE;
    }
}
