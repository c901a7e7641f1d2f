/*
 * Exit button handler for the offline play screen: it plays the click sound, then finishes
 * PlayOfflineActivity.
 */
package app.listeners;

import android.view.View;

import com.evvivan.tictactoeonlinemultiplayer.ui.PlayOfflineActivity;

public final class PlayOfflineExitClickListener implements View.OnClickListener {
    public final PlayOfflineActivity activity;

    public PlayOfflineExitClickListener(PlayOfflineActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.playClickSound();
        activity.finish();
    }
}
