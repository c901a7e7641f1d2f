/*
 * Maps room state updates onto the play-online screen. Loading shows the progress dialog. An error
 * hides it and shows the message text. Success with a joined friend hides it and opens the
 * playground with the room. Success without a friend leaves the dialog up and shows the message as
 * a string resource.
 */
package app.listeners;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.evvivan.tictactoeonlinemultiplayer.models.Room;
import com.evvivan.tictactoeonlinemultiplayer.ui.PlayOnlineActivity;
import com.evvivan.tictactoeonlinemultiplayer.ui.PlaygroundActivity;

import app.resource.Resource;
import app.resource.Status;

public final class PlayOnlineStateObserver implements Observer<Object> {
    public final PlayOnlineActivity activity;

    public PlayOnlineStateObserver(PlayOnlineActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        Resource resource = (Resource) o;

        // LOADING shows the dialog, SUCCEEDED is success, ERROR is failure.
        Status status = resource.status;
        if (status != Status.LOADING) {
            if (status == Status.SUCCEEDED) {
                Room room = (Room) resource.data;
                // A null room, or a room without a joined friend, counts as still waiting, so the
                // dialog stays open.
                if (room != null && room.getJoinedByFriend()) {
                    activity.dismissDialog();
                    // Unlike the create-game observer, this screen is not finished, so it stays
                    // beneath the playground on the back stack.
                    activity.startActivity(new Intent(activity, PlaygroundActivity.class).putExtra("isOnline", true).putExtra("type", "friend").putExtra("room", room));
                    activity.showRatingOnResume = true;
                } else {
                    activity.showSnackbarResource(Integer.parseInt(String.valueOf(resource.message)));
                }
            } else if (status == Status.ERROR) {
                activity.dismissDialog();
                activity.showSnackbar(String.valueOf(resource.message));
            }
        } else {
            activity.showDialog();
        }
    }
}
