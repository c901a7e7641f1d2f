package app.listeners;

import android.view.View;

import com.evvivan.tictactoeonlinemultiplayer.ui.PlayOfflineActivity;

import kotlin.jvm.internal.Intrinsics;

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
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.playClickSound();
        activity.finish();
    }
}
