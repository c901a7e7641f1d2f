package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.evvivan.tictactoeonlinemultiplayer.ui.PlayActivity;
import com.evvivan.tictactoeonlinemultiplayer.ui.PlaygroundActivity;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Starts a solo game: offline, type "solo", and a null room. Unlike the friend button, no click
 * sound is played.
 */
public final class PlaySoloClickListener implements View.OnClickListener {
    public final PlayActivity activity;

    public PlaySoloClickListener(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PlayActivity activity = this.activity;
        int i = PlayActivity.ZERO;
        Intrinsics.checkNotNullParameter(activity, "this$0");

        Context context = activity;
        String type = "solo";
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(type, "type");
        context.startActivity(new Intent(context, PlaygroundActivity.class).putExtra("isOnline", false).putExtra("type", type).putExtra("room", (Serializable)null));
        // Set after the launch call, on every click.
        activity.pendingRefresh = true;
    }
}
