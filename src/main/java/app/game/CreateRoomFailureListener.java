package app.game;

import com.google.android.gms.tasks.OnFailureListener;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.evvivan.tictactoeonlinemultiplayer.models.Room;

import app.resource.Resource;
import app.resource.Status;

import kotlin.jvm.internal.Intrinsics;

public final class CreateRoomFailureListener implements OnFailureListener {
    public final CreateRoomViewModel viewModel;

    public CreateRoomFailureListener(CreateRoomViewModel createRoomViewModel) {
        this.viewModel = createRoomViewModel;
    }

    @Override
    public final void onFailure(Exception it) {
        CreateRoomViewModel viewModel = this.viewModel;
        Log.d("CreateRoom", "createRoom: failed");
        it.printStackTrace();
        MutableLiveData<Resource<Room>> liveData = viewModel.roomLiveData;
        // getMessage can be null for some exceptions, and then the exception's own text is used.
        // The text itself, not a string id, becomes the message.
        String message = it.getMessage() != null ? it.getMessage() : it.toString();
        Intrinsics.checkNotNull(message);
        Intrinsics.checkNotNullParameter(message, "msg");
        liveData.setValue(new Resource<>(Status.ERROR, null, message));
    }
}
