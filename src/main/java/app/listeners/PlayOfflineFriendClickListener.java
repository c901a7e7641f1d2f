package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.evvivan.tictactoeonlinemultiplayer.ui.PlayOfflineActivity;
import com.evvivan.tictactoeonlinemultiplayer.ui.PlaygroundActivity;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Starts a local two-player game: offline, type "friend", and a null room, after the click sound.
 */
public final class PlayOfflineFriendClickListener implements View.OnClickListener {
    public final PlayOfflineActivity activity;

    public PlayOfflineFriendClickListener(PlayOfflineActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PlayOfflineActivity activity = this.activity;
        int i = PlayOfflineActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.playClickSound();

        Context context = activity;
        String type = "friend";
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(type, "type");
        context.startActivity(new Intent(context, PlaygroundActivity.class).putExtra("isOnline", false).putExtra("type", type).putExtra("room", (Serializable)null));
        // Raised after the launch call, on every click, whatever the game's outcome.
        activity.showRatingOnResume = true;
    }
}
