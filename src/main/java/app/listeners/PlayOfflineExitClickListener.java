package app.listeners;

import android.view.View;

import com.evvivan.tictactoeonlinemultiplayer.ui.PlayOfflineActivity;

/**
 * Closes the offline menu once the click sound has been started.
 */
public final class PlayOfflineExitClickListener implements View.OnClickListener {
    public final PlayOfflineActivity activity;

    public PlayOfflineExitClickListener(PlayOfflineActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PlayOfflineActivity activity = this.activity;
        int i = PlayOfflineActivity.DEFAULT_VALUE;
        g.j.b.d_2.d(activity, "this$0");
        activity.playClickSound();
        activity.finish();
    }
}
