package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.evvivan.tictactoeonlinemultiplayer.ui.PlayOfflineActivity;
import com.evvivan.tictactoeonlinemultiplayer.ui.PlaygroundActivity;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Starts a solo game: offline, type "solo", and a null room. No click sound is played here.
 */
public final class PlayOfflineSoloClickListener implements View.OnClickListener {
    public final PlayOfflineActivity activity;

    public PlayOfflineSoloClickListener(PlayOfflineActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PlayOfflineActivity activity = this.activity;
        int i = PlayOfflineActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(activity, "this$0");

        Context context = activity;
        String type = "solo";
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(type, "type");
        context.startActivity(new Intent(context, PlaygroundActivity.class).putExtra("isOnline", false).putExtra("type", type).putExtra("room", (Serializable)null));
        // Raised after the launch call, on every click, whatever the game's outcome.
        activity.showRatingOnResume = true;
    }
}
