/*
 * Drives the leaderboard screen from the status of each emitted Resource. LOADING opens the
 * activity's progress dialog. SUCCEEDED closes it and binds the data list to the rv_leaderboard
 * RecyclerView through a new LeaderboardAdapter. ERROR closes it and shows the message in a
 * snackbar. Any other status changes nothing.
 */
package app.listeners;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.evvivan.tictactoeonlinemultiplayer.R;
import leaderboard.LeaderboardAdapter;
import com.evvivan.tictactoeonlinemultiplayer.ui.LeaderboardActivity;

import app.resource.Resource;
import app.resource.Status;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class LeaderboardStateObserver implements Observer<Object> {
    public final LeaderboardActivity activity;

    public LeaderboardStateObserver(LeaderboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        Resource resource = (Resource) o;

        // LOADING shows the dialog, SUCCEEDED is success, ERROR is failure.
        Status status = resource.status;
        if (status != Status.LOADING) {
            if (status == Status.SUCCEEDED) {
                activity.dismissDialog();
                RecyclerView recyclerView = activity.findViewById(R.id.rv_leaderboard);
                Object data = resource.data;
                // On success the data must be non-null; checkNotNull throws a NullPointerException
                // before any adapter is set.
                Intrinsics.checkNotNull(data);
                recyclerView.setAdapter(new LeaderboardAdapter((List) data));
            } else if (status == Status.ERROR) {
                activity.dismissDialog();
                // String.valueOf turns a null message into the text "null" rather than throwing.
                activity.showSnackbar(String.valueOf(resource.message));
            }
        } else {
            activity.showDialog();
        }
    }
}
