/*
 * Handles the read of a room a player is joining. When the room exists, it is stamped with the
 * joiner and sent back to dbRef, then posted to roomResult. When it does not exist, or the read is
 * cancelled, roomResult gets ERROR; on cancellation the message is the database's text.
 */
package app.game;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.evvivan.tictactoeonlinemultiplayer.R;
import com.evvivan.tictactoeonlinemultiplayer.models.Room;

import app.resource.Resource;
import app.resource.Status;

import kotlin.jvm.internal.Intrinsics;

public final class JoinRoomListener implements ValueEventListener {
    public final String joiner;
    public final String joinerId;
    public final DatabaseReference dbRef;
    public final JoinRoomViewModel viewModel;

    /**
     * The arguments come joinerId first, then the name, the reverse of the field order.
     */
    public JoinRoomListener(String joinerId, String joiner, DatabaseReference dbRef, JoinRoomViewModel joinRoomViewModel) {
        this.joinerId = joinerId;
        this.joiner = joiner;
        this.dbRef = dbRef;
        this.viewModel = joinRoomViewModel;
    }

    @Override
    public void onCancelled(DatabaseError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        String message = error.getMessage();
        Intrinsics.checkNotNullExpressionValue(message, "error.message");
        viewModel.roomResult.setValue(new Resource<>(Status.ERROR, null, message));
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        Intrinsics.checkNotNullParameter(snapshot, "snapshot");
        // When snapshot.exists() holds, the room gets the joiner's id and name and the
        // joinedByFriend flag, goes to dbRef, then to roomResult.
        if (snapshot.exists()) {
            Room room = snapshot.getValue(Room.class);
            if (room != null) {
                room.setJoinerId(this.joinerId);
            }
            if (room != null) {
                room.setJoiner(this.joiner);
            }
            if (room != null) {
                room.setJoinedByFriend(true);
            }
            // The write is only started; roomResult is set right after without waiting for it to
            // finish.
            this.dbRef.setValue(room);
            // Throws when the snapshot could not be read as a Room, so roomResult is not set in
            // that case.
            Intrinsics.checkNotNull(room);
            // Uses 0 as the message, so no string id accompanies this success.
            this.viewModel.roomResult.setValue(new Resource<>(Status.SUCCEEDED, room, 0));
            return;
        }
        // Otherwise dbRef receives nothing and roomResult gets ERROR with the room_not_found string
        // id, as text.
        viewModel.roomResult.setValue(new Resource<>(Status.ERROR, null, String.valueOf(R.string.room_not_found)));
    }
}
