/*
 * Plays the click sound, then finishes the play-online options screen, returning to whichever
 * activity lies beneath it on the back stack.
 */
package app.listeners;

import android.view.View;

import com.evvivan.tictactoeonlinemultiplayer.ui.PlayOnlineOptionsActivity;

public final class PlayOnlineCloseClickListener
  implements View.OnClickListener {
    public final PlayOnlineOptionsActivity activity;

    public PlayOnlineCloseClickListener(PlayOnlineOptionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.playClickSound();
        activity.finish();
    }
}
