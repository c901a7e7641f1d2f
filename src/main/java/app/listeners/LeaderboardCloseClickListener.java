/*
 * Closes the leaderboard screen when the bound view is clicked, playing no click sound, unlike the
 * play-online close listener.
 */
package app.listeners;

import android.view.View;

import com.evvivan.tictactoeonlinemultiplayer.ui.LeaderboardActivity;

public final class LeaderboardCloseClickListener
  implements View.OnClickListener {
    public final LeaderboardActivity activity;

    public LeaderboardCloseClickListener(LeaderboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
