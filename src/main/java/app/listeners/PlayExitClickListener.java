package app.listeners;

import android.view.View;

import com.evvivan.tictactoeonlinemultiplayer.ui.PlayActivity;

/**
 * Closes the play screen once the click sound has been started.
 */
public final class PlayExitClickListener implements View.OnClickListener {
    public final PlayActivity activity;

    public PlayExitClickListener(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // onBackPressed plays the click, removes the user's public room and finishes.
        activity.onBackPressed();
    }
}
