package app.listeners;

import android.app.Activity;
import android.view.View;

import com.evvivan.tictactoeonlinemultiplayer.ui.PlaygroundActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PlaygroundFinishClickListener
  implements View.OnClickListener {
    public final PlaygroundActivity activity;

    public PlaygroundFinishClickListener(PlaygroundActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        int i = PlaygroundActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Only finishes the game screen; no room or game state is touched here.
        activity.finish();
    }
}
