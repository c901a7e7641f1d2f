/*
 * Turns the leaderboard children in a snapshot into a list posted to leaderboards. Each child is
 * read as a Leaderboard, and the list is reversed before posting. If no entry has the signed-in
 * user's id, the user's own entry is fetched on its own through LeaderboardLoadListener, which
 * fills points or creates a zero-point entry. A cancelled read becomes ERROR with the database's
 * message.
 */
package app.game;

import android.util.Log;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.evvivan.tictactoeonlinemultiplayer.models.Leaderboard;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import app.resource.Resource;
import app.resource.Status;

import kotlin.jvm.internal.Intrinsics;

public final class LeaderboardListener implements ValueEventListener {
    public final LeaderboardViewModel viewModel;

    public LeaderboardListener(LeaderboardViewModel leaderboardViewModel) {
        this.viewModel = leaderboardViewModel;
    }

    @Override
    public void onCancelled(DatabaseError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        String message = error.getMessage();
        Intrinsics.checkNotNullExpressionValue(message, "error.message");
        viewModel.leaderboards.setValue(new Resource<>(Status.ERROR, null, message));
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        Intrinsics.checkNotNullParameter(snapshot, "snapshot");
        ArrayList arrayList = new ArrayList<>();
        Iterator<DataSnapshot> leaderboardIterator = snapshot.getChildren().iterator();
        // Set once any child's id equals the signed-in user's uid.
        boolean contains = false;
        while (leaderboardIterator.hasNext()) {
            Leaderboard leaderboard = leaderboardIterator.next().getValue(Leaderboard.class);
            // A child that cannot be read as a Leaderboard throws here, so no partial list is
            // posted.
            Intrinsics.checkNotNull(leaderboard);
            arrayList.add(leaderboard);
            if (Intrinsics.areEqual(leaderboard.getId(), this.viewModel.user.getUid())) {
                contains = true;
            }
        }
        if (!contains) {
            // The current user is not in the list: load the user's own entry.
            Query userRef = FirebaseDatabase.getInstance().getReference("leaderboard").child(viewModel.user.getUid());
            // This fetch runs on its own; the list below is posted without waiting for it.
            userRef.get().addOnCompleteListener(new LeaderboardLoadListener(viewModel));
        }
        // Reverses the snapshot's child order; e.g. children A, B, C are posted as C, B, A.
        Collections.reverse(arrayList);
        // Message 0 means no string id comes with the list.
        this.viewModel.leaderboards.setValue(new Resource<>(Status.SUCCEEDED, arrayList, 0));
        Log.d(viewModel.tag, "onDataChange: " + snapshot.getKey() + ", " + snapshot.getChildrenCount());
    }
}
