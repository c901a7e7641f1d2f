/*
 * Opens the create-game screen from the play-online options screen without finishing the current
 * one, so back returns here; no click sound is played.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.evvivan.tictactoeonlinemultiplayer.ui.CreateGameActivity;
import com.evvivan.tictactoeonlinemultiplayer.ui.PlayOnlineOptionsActivity;

public final class PlayOnlineCreateGameClickListener
  implements View.OnClickListener {

    public final PlayOnlineOptionsActivity activity;

    public PlayOnlineCreateGameClickListener(PlayOnlineOptionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, CreateGameActivity.class));
    }
}
