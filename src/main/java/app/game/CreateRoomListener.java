package app.game;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.evvivan.tictactoeonlinemultiplayer.R;
import com.evvivan.tictactoeonlinemultiplayer.models.Room;

import app.resource.Resource;
import app.resource.Status;

import kotlin.jvm.internal.Intrinsics;

public final class CreateRoomListener implements e.c.d.s.q {
    public final CreateRoomViewModel viewModel;
    public final e.c.d.s.h_2 dbRef;

    public CreateRoomListener(CreateRoomViewModel createRoomViewModel, e.c.d.s.h_2 dbRef) {
        this.viewModel = createRoomViewModel;
        this.dbRef = dbRef;
    }

    /**
     * A cancelled read gives roomLiveData an ERROR Resource with the database error's message.
     */
    @Override
    public void a(e.c.d.s.e_2 error) {
        Intrinsics.checkNotNullParameter(error, "error");
        Log.e("CreateRoom", Intrinsics.stringPlus("onCancelled: ", error.d));
        MutableLiveData<Resource<Room>> liveData = this.viewModel.roomLiveData;
        String message = error.d;
        Intrinsics.checkNotNullExpressionValue(message, "error.message");
        Intrinsics.checkNotNullParameter(message, "msg");
        liveData.setValue(new Resource<>(Status.ERROR, null, message));
    }

    @Override
    public void b(e.c.d.s.d_2 snapshot) {
        Intrinsics.checkNotNullParameter(snapshot, "snapshot");
        // When snapshot.a() holds, the built copy is marked private before being passed on; it is
        // not passed back to dbRef.
        if (snapshot.a()) {
            Room room = e.c.d.s.u.e1.p.a.b(snapshot.a_4.q.getValue(), Room.class);
            if (room != null) {
                room.setPrivate(true);
            }
            Intrinsics.checkNotNull(room);
            this.viewModel.roomLiveData.setValue(new Resource<>(Status.SUCCEEDED, room, Integer.valueOf(R.string.waiting_for_friend)));
            return;
        }
        // Otherwise this listener is handed to dbRef and roomLiveData receives nothing.
        this.dbRef.e(this);
    }
}
