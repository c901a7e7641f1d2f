package app.listeners;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.evvivan.tictactoeonlinemultiplayer.models.Room;
import com.evvivan.tictactoeonlinemultiplayer.ui.PlayOnlineActivity;
import com.evvivan.tictactoeonlinemultiplayer.ui.PlaygroundActivity;

import app.resource.Resource;

public final class PlayOnlineStateObserver2 implements Observer<Object> {
    public final PlayOnlineActivity activity;

    public PlayOnlineStateObserver2(PlayOnlineActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        Resource resource = (Resource) o;

        // Ordinals follow the status enum: 0 shows the dialog, 1 is success, 2 is failure; other
        // values change nothing.
        int ordinal = resource.status.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                Room room = (Room) resource.data;
                // Success opens the board only after a friend has joined; a room still waiting
                // shows its message instead.
                if (room != null && room.getJoinedByFriend()) {
                    activity.dismissDialog();
                    // The online game carries the room so the board can follow it.
                    activity.startActivity(new Intent(activity, PlaygroundActivity.class).putExtra("isOnline", true).putExtra("type", "friend").putExtra("room", room));
                    activity.pendingRefresh = true;
                } else {
                    // Here message must be a string resource id in decimal; null or other text
                    // makes parseInt throw NumberFormatException.
                    activity.showSnackbarResource(Integer.parseInt(String.valueOf(resource.message)));
                }
            } else if (ordinal == 2) {
                activity.dismissDialog();
                activity.showSnackbar(String.valueOf(resource.message));
            }
        } else {
            activity.showDialog();
        }
    }
}
