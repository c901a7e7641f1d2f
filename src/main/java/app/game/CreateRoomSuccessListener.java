package app.game;

import com.google.android.gms.tasks.OnSuccessListener;

import android.util.Log;

import com.evvivan.tictactoeonlinemultiplayer.R;
import com.evvivan.tictactoeonlinemultiplayer.models.Room;

import app.resource.Resource;
import app.resource.Status;

import e.c.d.s.u.x0;

public final class CreateRoomSuccessListener implements OnSuccessListener<Object> {
    public final CreateRoomViewModel viewModel;
    public final Room room;
    public final String roomId;
    public final e.c.d.s.h_2 dbRef;

    public CreateRoomSuccessListener(CreateRoomViewModel createRoomViewModel, Room room, String roomId, e.c.d.s.h_2 dbRef) {
        this.viewModel = createRoomViewModel;
        this.room = room;
        this.roomId = roomId;
        this.dbRef = dbRef;
    }

    @Override
    public final void onSuccess(Object it) {
        CreateRoomViewModel viewModel = this.viewModel;
        Room room = this.room;
        String roomId = this.roomId;
        e.c.d.s.h_2 dbRef = this.dbRef;
        Log.d("CreateRoom", "createRoom: success");
        // SUCCEEDED with room_created is passed on before anything from the room's node is seen.
        viewModel.roomLiveData.setValue(new Resource<>(Status.SUCCEEDED, room, Integer.valueOf(R.string.room_created)));
        // The follow-up goes to the roomId child of privateRoomsRef; CreateRoomListener receives
        // dbRef and handles that node's data or error.
        e.c.d.s.n roomRef = viewModel.privateRoomsRef.f(roomId);
        CreateRoomListener createRoomListener = new CreateRoomListener(viewModel, dbRef);
        roomRef.a(new x0(roomRef.a_4, createRoomListener, roomRef.d()));
    }
}
