package app.listeners;

import android.content.Intent;
import android.view.View;

import com.evvivan.tictactoeonlinemultiplayer.ui.CreateGameActivity;
import com.evvivan.tictactoeonlinemultiplayer.ui.PlayOnlineOptionsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PlayOnlineCreateGameClickListener
  implements View.OnClickListener {

    public final PlayOnlineOptionsActivity activity;

    public PlayOnlineCreateGameClickListener(PlayOnlineOptionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PlayOnlineOptionsActivity activity = this.activity;
        int value = PlayOnlineOptionsActivity.DEFAULT_VALUE;

        Intrinsics.checkNotNullParameter(activity, "this$0");

        Intrinsics.checkNotNullParameter(activity, "context");
        // Starts CreateGameActivity without finishing this screen, so back returns to the options
        // screen.
        activity.startActivity(new Intent(activity, CreateGameActivity.class));
    }
}
