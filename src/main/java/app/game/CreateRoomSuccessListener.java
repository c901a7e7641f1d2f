/*
 * Runs once the room write succeeds. It first posts the room to roomLiveData as SUCCEEDED with the
 * room_created string id. It then starts watching the room's child of privateRoomsRef through a
 * CreateRoomListener, which later replaces that result with waiting_for_friend whenever the room
 * changes.
 */
package app.game;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;
import com.evvivan.tictactoeonlinemultiplayer.R;
import com.evvivan.tictactoeonlinemultiplayer.models.Room;

import app.resource.Resource;
import app.resource.Status;

public final class CreateRoomSuccessListener implements OnSuccessListener<Object> {
    public final CreateRoomViewModel viewModel;
    public final Room room;
    public final String roomId;
    public final DatabaseReference dbRef;

    public CreateRoomSuccessListener(CreateRoomViewModel createRoomViewModel, Room room, String roomId, DatabaseReference dbRef) {
        this.viewModel = createRoomViewModel;
        this.room = room;
        this.roomId = roomId;
        this.dbRef = dbRef;
    }

    @Override
    public final void onSuccess(Object it) {
        Log.d("CreateRoom", "createRoom: success");
        viewModel.roomLiveData.setValue(new Resource<>(Status.SUCCEEDED, room, Integer.valueOf(R.string.room_created)));
        // roomId must be the key the room was stored under, or the new listener follows a
        // different node.
        Query roomRef = viewModel.privateRoomsRef.child(roomId);
        CreateRoomListener createRoomListener = new CreateRoomListener(viewModel, dbRef);
        roomRef.addValueEventListener(createRoomListener);
    }
}
