/*
 * Watches a game room's node and reports its removal by posting null to moveLiveData, so observers
 * must read a null move as the room being gone.
 */
package app.game;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import kotlin.jvm.internal.Intrinsics;

public final class RoomWaitListener implements ValueEventListener {

    public final GameViewModel viewModel;

    public RoomWaitListener(GameViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onCancelled(DatabaseError error) {
        Intrinsics.checkNotNullParameter(error, "error");
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        Intrinsics.checkNotNullParameter(snapshot, "snapshot");
        // When snapshot.exists() is false, moveLiveData gets null instead of a Move; errors are
        // ignored.
        if (!snapshot.exists()) {
            // Any update while the room still exists, new moves included, posts nothing here.
            this.viewModel.moveLiveData.setValue(null);
        }
    }
}
