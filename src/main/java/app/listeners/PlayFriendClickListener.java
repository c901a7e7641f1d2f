/*
 * Starts a local two-player game from PlayActivity. It plays the click sound, opens
 * PlaygroundActivity with isOnline false, type "friend" and no room, then sets showRatingOnResume.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.evvivan.tictactoeonlinemultiplayer.ui.PlayActivity;
import com.evvivan.tictactoeonlinemultiplayer.ui.PlaygroundActivity;

import java.io.Serializable;

public final class PlayFriendClickListener implements View.OnClickListener {
    public final PlayActivity activity;

    public PlayFriendClickListener(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.playClickSound();

        // The null is cast to Serializable so that putExtra resolves to a single overload.
        activity.startActivity(new Intent(activity, PlaygroundActivity.class).putExtra("isOnline", false).putExtra("type", "friend").putExtra("room", (Serializable)null));
        activity.showRatingOnResume = true;
    }
}
