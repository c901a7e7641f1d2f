/*
 * Turns each Resource<Room> value from the join-room LiveData into screen changes on
 * PlayOnlineOptionsActivity. A loading value shows the activity's progress dialog. A success or an
 * error first dismisses that dialog; success then starts PlaygroundActivity for the joined room,
 * and an error shows its message in a snackbar. A status outside these three is ignored.
 */
package app.listeners;

import android.content.Intent;

import androidx.lifecycle.Observer;

import app.resource.Resource;
import app.resource.Status;

import com.evvivan.tictactoeonlinemultiplayer.models.Room;
import com.evvivan.tictactoeonlinemultiplayer.ui.PlayOnlineOptionsActivity;
import com.evvivan.tictactoeonlinemultiplayer.ui.PlaygroundActivity;

/**
 * Shows progress while loading, opens the game once joined, and shows a message on error.
 */
public final class PlayOnlineOptionsStateObserver
  implements Observer<Object> {
    public final PlayOnlineOptionsActivity activity;

    public PlayOnlineOptionsStateObserver(PlayOnlineOptionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        // A value that is not a Resource throws ClassCastException here, while the Room type
        // argument is not checked at run time because of erasure.
        Resource<Room> it = (Resource<Room>) obj;

        // LOADING shows the dialog, SUCCEEDED is a join, ERROR an error
        Status status = it.status;
        if (status != Status.LOADING) {
            if (status != Status.SUCCEEDED) {
                if (status == Status.ERROR) {
                    activity.dismissDialog();
                    String str = null;
                    // The message is either a string resource id or plain text
                    try {
                        // A numeric message is used as a string resource id; text that fails to
                        // parse, or an id with no resource, falls back to the raw text. A null
                        // message becomes "null".
                        str = activity.getString(Integer.parseInt(String.valueOf(it.message)));
                    } catch (Exception e) {
                        str = String.valueOf(it.message);
                    }
                    activity.showSnackbar(str);
                }
            } else {
                // Both the success and error branches dismiss the dialog, so the dialog shown for
                // LOADING is closed whatever the outcome.
                activity.dismissDialog();
                Room room = it.data;

                // The extra keys and values set here must match the ones PlaygroundActivity reads
                // from its intent.
                Intent intent = new Intent(activity, PlaygroundActivity.class);
                // The room travels as an extra, so Room must be Parcelable or Serializable.
                activity.startActivity(intent.putExtra("isOnline", true).putExtra("type", "friend").putExtra("room", room));

                // Set only on a successful join; loading and error states leave it unchanged.
                activity.showRatingOnResume = true;
                return;
            }
        } else {
            activity.showDialog();
        }
    }
}
