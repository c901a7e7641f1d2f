/*
 * Starts a local two-player game from the offline screen. It plays the click sound, opens
 * PlaygroundActivity with isOnline false, type "friend" and no room, and then sets
 * showRatingOnResume.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.evvivan.tictactoeonlinemultiplayer.ui.PlayOfflineActivity;
import com.evvivan.tictactoeonlinemultiplayer.ui.PlaygroundActivity;

import java.io.Serializable;

public final class PlayOfflineFriendClickListener implements View.OnClickListener {
    public final PlayOfflineActivity activity;

    public PlayOfflineFriendClickListener(PlayOfflineActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.playClickSound();

        // Casting the null room to Serializable picks one putExtra overload among the ambiguous
        // ones.
        activity.startActivity(new Intent(activity, PlaygroundActivity.class).putExtra("isOnline", false).putExtra("type", "friend").putExtra("room", (Serializable)null));
        activity.showRatingOnResume = true;
    }
}
