/*
 * Handles a click by playing the click sound, deleting the private room stored under the given
 * user's uid in the Firebase Realtime Database, and closing the create-game screen.
 */
package app.listeners;

import android.view.View;

import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.FirebaseDatabase;
import com.evvivan.tictactoeonlinemultiplayer.ui.CreateGameActivity;

public final class CreateGameDeleteRoomClickListener
  implements View.OnClickListener {
    public final CreateGameActivity activity;
    public final FirebaseUser user;

    public CreateGameDeleteRoomClickListener(CreateGameActivity activity, FirebaseUser user) {
        this.activity = activity;
        this.user = user;
    }

    @Override
    public final void onClick(View view) {
        activity.playClickSound();

        // The private room is stored under the creating user's uid
        FirebaseDatabase.getInstance().getReference().child("rooms")
                .child("private")
                .child(user.getUid())
                .removeValue();
        // The removal request is not awaited, so the activity closes at once whatever the database
        // later reports.
        activity.finish();

    }
}
