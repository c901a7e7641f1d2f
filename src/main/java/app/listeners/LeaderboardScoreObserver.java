/*
 * Shows the user's own leaderboard score: on every emitted Resource it makes the your_score view
 * visible and fills it from the your_score format string, with resource.data as the argument.
 */
package app.listeners;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.evvivan.tictactoeonlinemultiplayer.R;
import com.evvivan.tictactoeonlinemultiplayer.ui.LeaderboardActivity;

import app.resource.Resource;

public final class LeaderboardScoreObserver implements Observer<Object> {
    public final LeaderboardActivity activity;

    public LeaderboardScoreObserver(LeaderboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        Resource resource = (Resource) o;

        // No status is checked here, so the line is shown for every update, including loading or
        // error states.
        activity.findViewById(R.id.your_score).setVisibility(View.VISIBLE);
        ((TextView)activity.findViewById(R.id.your_score)).setText(activity.getString(R.string.your_score, resource.data));
    }
}
