package app.game;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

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
        Log.d("CreateRoom", "createRoom: failed");
        it.printStackTrace();
        // getMessage can be null for some exceptions, and then the exception's own text is used.
        // The text itself, not a string id, becomes the message.
        String message = it.getMessage() != null ? it.getMessage() : it.toString();
        Intrinsics.checkNotNull(message);
        viewModel.roomLiveData.setValue(new Resource<>(Status.ERROR, null, message));
    }
}
