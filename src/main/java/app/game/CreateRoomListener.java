/*
 * Watches a newly created private room and reports it to the create-room view model's
 * roomLiveData. Each time the room node holds data, its value is read as a Room, marked private
 * and posted as SUCCEEDED with the waiting_for_friend string id. When the node holds no data,
 * nothing is posted and the listener calls removeEventListener on dbRef with itself. A cancelled
 * read becomes ERROR carrying the database's own message text.
 */
package app.game;

import android.util.Log;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.evvivan.tictactoeonlinemultiplayer.R;
import com.evvivan.tictactoeonlinemultiplayer.models.Room;

import app.resource.Resource;
import app.resource.Status;

import kotlin.jvm.internal.Intrinsics;

public final class CreateRoomListener implements ValueEventListener {
    public final CreateRoomViewModel viewModel;
    /**
     * The reference that removeEventListener is called on when the watched node turns up empty.
     */
    public final DatabaseReference dbRef;

    public CreateRoomListener(CreateRoomViewModel createRoomViewModel, DatabaseReference dbRef) {
        this.viewModel = createRoomViewModel;
        this.dbRef = dbRef;
    }

    @Override
    public void onCancelled(DatabaseError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        Log.e("CreateRoom", "onCancelled: " + error.getMessage());
        String message = error.getMessage();
        Intrinsics.checkNotNullExpressionValue(message, "error.message");
        viewModel.roomLiveData.setValue(new Resource<>(Status.ERROR, null, message));
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        Intrinsics.checkNotNullParameter(snapshot, "snapshot");
        // When snapshot.exists() holds, the built copy is marked private before being passed on; it
        // is not passed back to dbRef.
        if (snapshot.exists()) {
            Room room = snapshot.getValue(Room.class);
            if (room != null) {
                room.setPrivate(true);
            }
            // Throws if the snapshot cannot be turned into a Room, so a null room never reaches
            // roomLiveData as SUCCEEDED.
            Intrinsics.checkNotNull(room);
            this.viewModel.roomLiveData.setValue(new Resource<>(Status.SUCCEEDED, room, Integer.valueOf(R.string.waiting_for_friend)));
            return;
        }
        // Reached only when the node has no data; roomLiveData keeps its last value in that case.
        this.dbRef.removeEventListener(this);
    }
}
