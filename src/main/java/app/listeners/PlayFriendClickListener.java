package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.evvivan.tictactoeonlinemultiplayer.ui.PlayActivity;
import com.evvivan.tictactoeonlinemultiplayer.ui.PlaygroundActivity;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Starts a local two-player game: offline, type "friend", and a null room.
 */
public final class PlayFriendClickListener implements View.OnClickListener {
    public final PlayActivity activity;

    public PlayFriendClickListener(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PlayActivity activity = this.activity;
        int i = PlayActivity.ZERO;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.playClickSound();

        Context context = activity;
        String type = "friend";
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(type, "type");
        context.startActivity(new Intent(context, PlaygroundActivity.class).putExtra("isOnline", false).putExtra("type", type).putExtra("room", (Serializable)null));
        // Set after the launch call, so it records that a game was started from this screen.
        activity.pendingRefresh = true;
    }
}
