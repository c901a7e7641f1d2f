package app.listeners;

import androidx.lifecycle.Observer;

import androidx.recyclerview.widget.RecyclerView;

import com.evvivan.tictactoeonlinemultiplayer.R;
import leaderboard.LeaderboardAdapter;
import com.evvivan.tictactoeonlinemultiplayer.ui.LeaderboardActivity;

import app.resource.Resource;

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

        // Ordinals follow the status enum's declaration order: 0 shows the dialog, 1 is success, 2
        // is failure; other values change nothing.
        int ordinal = resource.status.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                activity.dismissDialog();
                RecyclerView recyclerView = activity.findViewById(R.id.rv_leaderboard);
                Object data = resource.data;
                // Success must carry the list that becomes the leaderboard's adapter.
                Intrinsics.checkNotNull(data);
                recyclerView.setAdapter(new LeaderboardAdapter((List) data));
            } else if (ordinal == 2) {
                activity.dismissDialog();
                // A null message shows as the text "null".
                activity.showSnackbar(String.valueOf(resource.message));
            }
        } else {
            activity.showDialog();
        }
    }
}
