/*
 * Completes the fetch of the signed-in user's own leaderboard entry, started by
 * LeaderboardListener when the user was missing from the list. A stored entry's points go straight
 * to the view model's points. With no stored entry, saveScore writes a new entry at 0, and its
 * PointsSuccessListener posts 0 once that write succeeds.
 */
package app.game;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DataSnapshot;
import com.evvivan.tictactoeonlinemultiplayer.models.Leaderboard;

import app.resource.Resource;
import app.resource.Status;

import kotlin.jvm.internal.Intrinsics;

public final class LeaderboardLoadListener implements OnCompleteListener<DataSnapshot> {
    public final LeaderboardViewModel viewModel;

    public LeaderboardLoadListener(LeaderboardViewModel leaderboardViewModel) {
        this.viewModel = leaderboardViewModel;
    }

    /**
     * Handles the user's own entry: its stored points go to points, or a zero-point entry is saved
     * when exists is false. When the task failed nothing is passed on.
     */
    @Override
    public final void onComplete(Task<DataSnapshot> it) {
        Leaderboard leaderboard;
        Intrinsics.checkNotNullParameter(it, "it");
        if (it.isSuccessful()) {
            DataSnapshot snapshot = it.getResult();
            Boolean exists = snapshot == null ? null : snapshot.exists();
            // A successful task with a null snapshot throws here.
            Intrinsics.checkNotNull(exists);
            if (exists.booleanValue()) {
                DataSnapshot result = it.getResult();
                if (result == null) {
                    leaderboard = null;
                } else {
                    leaderboard = result.getValue(Leaderboard.class);
                }
                // A stored value that cannot be read as a Leaderboard throws here.
                Intrinsics.checkNotNull(leaderboard);
                Intrinsics.checkNotNullExpressionValue(leaderboard, "it.result?.getValue(Leaderboard::class.java)!!");
                viewModel.points.setValue(new Resource<>(Status.SUCCEEDED, leaderboard.getPoints(), 0));
                return;
            }
            String uid = viewModel.user.getUid();
            Intrinsics.checkNotNullExpressionValue(uid, "user.uid");
            String displayName = viewModel.user.getDisplayName();
            // A user with no display name throws here, before anything is saved.
            Intrinsics.checkNotNull(displayName);
            Intrinsics.checkNotNullExpressionValue(displayName, "user.displayName!!");
            viewModel.saveScore(uid, displayName, 0);
        }
    }
}
