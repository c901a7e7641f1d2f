/*
 * Feeds each child added under a room's moves node into GameViewModel's moveLiveData, read as a
 * Move. Changed, moved and removed children and cancellations are only null-checked and have no
 * other effect, so a move that is edited or deleted after it was added is never reported again.
 */
package app.game;

import android.util.Log;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.evvivan.tictactoeonlinemultiplayer.models.Move;

import kotlin.jvm.internal.Intrinsics;

public final class MoveListener implements ChildEventListener {
    public final GameViewModel viewModel;

    public MoveListener(GameViewModel gameViewModel) {
        this.viewModel = gameViewModel;
    }

    @Override
    public void onCancelled(DatabaseError error) {
        Intrinsics.checkNotNullParameter(error, "error");
    }

    @Override
    public void onChildChanged(DataSnapshot snapshot, String previousChildName) {
        Intrinsics.checkNotNullParameter(snapshot, "snapshot");
    }

    @Override
    public void onChildMoved(DataSnapshot snapshot, String previousChildName) {
        Intrinsics.checkNotNullParameter(snapshot, "snapshot");
    }

    @Override
    public void onChildAdded(DataSnapshot snapshot, String previousChildName) {
        Intrinsics.checkNotNullParameter(snapshot, "snapshot");
        Log.d("StartPlaying", "onChildAdded: ");
        // When first attached, the database also reports each existing child as added, so moves
        // made earlier replay in key order before new ones arrive.
        this.viewModel.moveLiveData.setValue(snapshot.getValue(Move.class));
    }

    @Override
    public void onChildRemoved(DataSnapshot snapshot) {
        Intrinsics.checkNotNullParameter(snapshot, "snapshot");
    }
}
