/*
 * Starts a solo game from PlayActivity. It opens PlaygroundActivity with isOnline false, type
 * "solo" and a null room, then sets showRatingOnResume; it plays no click sound.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.evvivan.tictactoeonlinemultiplayer.ui.PlayActivity;
import com.evvivan.tictactoeonlinemultiplayer.ui.PlaygroundActivity;

import java.io.Serializable;

public final class PlaySoloClickListener implements View.OnClickListener {
    public final PlayActivity activity;

    public PlaySoloClickListener(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, PlaygroundActivity.class).putExtra("isOnline", false).putExtra("type", "solo").putExtra("room", (Serializable)null));
        activity.showRatingOnResume = true;
    }
}
