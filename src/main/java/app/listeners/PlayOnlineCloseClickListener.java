package app.listeners;

import android.view.View;

import com.evvivan.tictactoeonlinemultiplayer.ui.PlayOnlineOptionsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PlayOnlineCloseClickListener
  implements View.OnClickListener {
    public final PlayOnlineOptionsActivity activity;

    public PlayOnlineCloseClickListener(PlayOnlineOptionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        PlayOnlineOptionsActivity activity = this.activity;
        int value = PlayOnlineOptionsActivity.DEFAULT_VALUE;

        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Plays the click sound, then finishes, returning to the screen below.
        activity.playClickSound();
        activity.finish();
    }
}
