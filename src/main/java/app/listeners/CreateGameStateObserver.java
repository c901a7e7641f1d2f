/*
 * Reacts to room state updates for the create-game screen, each delivered as a Resource wrapping a
 * Room. Loading shows the progress dialog. An error hides it and shows the message text. Success
 * hides it and shows the message as a string resource. Once a friend has joined, success also
 * replaces this screen with the playground, which receives the room as an extra.
 */
package app.listeners;

import android.content.Intent;

import androidx.lifecycle.Observer;

import app.resource.Resource;
import app.resource.Status;

import com.evvivan.tictactoeonlinemultiplayer.models.Room;
import com.evvivan.tictactoeonlinemultiplayer.ui.CreateGameActivity;
import com.evvivan.tictactoeonlinemultiplayer.ui.PlaygroundActivity;

public final class CreateGameStateObserver
  implements Observer<Object> {
    public final CreateGameActivity activity;

    public CreateGameStateObserver(CreateGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        Resource<Room> it = (Resource<Room>) obj;

        // LOADING shows the dialog, SUCCEEDED is a room update, ERROR an error
        Status status = it.status;

        if (status != Status.LOADING) {
            if (status != Status.SUCCEEDED) {
                if (status == Status.ERROR) {
                    activity.dismissDialog();
                    activity.showSnackbar(String.valueOf(it.message));
                }
            } else {
                activity.dismissDialog();
                // On success the message carries a string resource id as text, which is parsed to
                // an int for getString; non-numeric text would throw NumberFormatException here.
                String string = activity.getString(Integer.parseInt(String.valueOf(it.message)));

                activity.showSnackbar(string);

                Room room = it.data;

                boolean joinedByFriend = room != null && room.getJoinedByFriend();
                if (joinedByFriend) {
                    // Finishing before starting the playground keeps the create screen off the
                    // back stack; passing room as an extra requires Room to be Parcelable or
                    // Serializable.
                    activity.finish();

                    Intent intent = new Intent(activity, PlaygroundActivity.class);
                    activity.startActivity(intent.putExtra("isOnline", true).putExtra("type", "friend").putExtra("room", room));
                }

                // Set on every success, including updates where no friend has joined yet.
                activity.showRatingOnResume = true;

            }
        } else {
            activity.showDialog();
            return;
        }
    }
}
