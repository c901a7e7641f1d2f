/*
 * Starts a solo game from the offline screen by opening PlaygroundActivity with isOnline false,
 * type "solo" and no room, then sets showRatingOnResume; unlike the friend button, it plays no
 * click sound.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.evvivan.tictactoeonlinemultiplayer.ui.PlayOfflineActivity;
import com.evvivan.tictactoeonlinemultiplayer.ui.PlaygroundActivity;

import java.io.Serializable;

public final class PlayOfflineSoloClickListener implements View.OnClickListener {
    public final PlayOfflineActivity activity;

    public PlayOfflineSoloClickListener(PlayOfflineActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, PlaygroundActivity.class).putExtra("isOnline", false).putExtra("type", "solo").putExtra("room", (Serializable)null));
        activity.showRatingOnResume = true;
    }
}
