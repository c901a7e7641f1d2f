package app.game;

import com.evvivan.tictactoeonlinemultiplayer.models.Room;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.resource.Resource;

/**
 * Holds the joined room, or ERROR with its message, for observers.
 */
public final class JoinRoomViewModel extends ViewModel {
    public final MutableLiveData<Resource<Room>> roomResult = new MutableLiveData<>();
}
