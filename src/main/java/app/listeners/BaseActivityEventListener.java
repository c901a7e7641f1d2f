package app.listeners;

import com.evvivan.tictactoeonlinemultiplayer.ui.BaseActivity;

import e.c.b.b.a.v.b_2;
import e.c.b.b.a.v.c_2;

/**
 * Single shared instance, since the callback keeps no state.
 */
public final class BaseActivityEventListener
  implements c_2 {

    public static final BaseActivityEventListener INSTANCE = new BaseActivityEventListener();

    @Override
    public final void a(b_2 initializationStatus) {
        int i = BaseActivity.DEFAULT_VALUE;
    }
}
