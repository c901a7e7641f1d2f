/*
 * Completes a read of the signed-in user's leaderboard entry and adds 10 points. An existing entry
 * is read, raised by 10 and written back through leaderboardRef, which must point at that same
 * entry. With no entry, saveScore creates one at 10. Only the saveScore path posts to points; the
 * write-back posts nothing.
 */
package app.game;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.evvivan.tictactoeonlinemultiplayer.models.Leaderboard;

import kotlin.jvm.internal.Intrinsics;

public final class LeaderboardUpdateListener implements OnCompleteListener<DataSnapshot> {
    public final DatabaseReference leaderboardRef;
    public final LeaderboardViewModel viewModel;

    public LeaderboardUpdateListener(DatabaseReference leaderboardRef, LeaderboardViewModel leaderboardViewModel) {
        this.leaderboardRef = leaderboardRef;
        this.viewModel = leaderboardViewModel;
    }

    /**
     * Adds 10 points: a stored entry gets 10 more, or a new entry starts at 10. When the task
     * failed nothing changes.
     */
    @Override
    public final void onComplete(Task<DataSnapshot> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        if (it.isSuccessful()) {
            DataSnapshot snapshot = it.getResult();
            Boolean exists = snapshot == null ? null : snapshot.exists();
            // A successful task with a null snapshot throws here.
            Intrinsics.checkNotNull(exists);
            if (exists.booleanValue()) {
                DataSnapshot result = it.getResult();
                Intrinsics.checkNotNull(result);
                Leaderboard leaderboard = result.getValue(Leaderboard.class);
                Intrinsics.checkNotNull(leaderboard);
                Intrinsics.checkNotNullExpressionValue(leaderboard, "it.result!!.getValue(Leaderboard::class.java)!!");
                // Adds to the stored value; e.g. 30 stored points become 40 before the write.
                leaderboard.setPoints(leaderboard.getPoints() + 10);
                // Replaces the whole entry, keeping its id and name as read.
                leaderboardRef.setValue(leaderboard);
                return;
            }
            String uid = viewModel.user.getUid();
            Intrinsics.checkNotNullExpressionValue(uid, "user.uid");
            String displayName = viewModel.user.getDisplayName();
            // A user with no display name throws here, so no entry is created.
            Intrinsics.checkNotNull(displayName);
            Intrinsics.checkNotNullExpressionValue(displayName, "user.displayName!!");
            viewModel.saveScore(uid, displayName, 10);
        }
    }
}
