package app.listeners;

import android.app.Activity;
import android.view.View;

import com.evvivan.tictactoeonlinemultiplayer.ui.LeaderboardActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LeaderboardCloseClickListener
  implements View.OnClickListener {
    public final LeaderboardActivity activity;

    public LeaderboardCloseClickListener(LeaderboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        int i = LeaderboardActivity.DEFAULT_VALUE;

        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Closes the leaderboard, returning to the previous screen in the back stack.
        activity.finish();
    }
}
