package app.game;

import com.evvivan.tictactoeonlinemultiplayer.models.Room;

import d.o.v;

import app.resource.Resource;

/**
 * roomResult gets the joined Room or an ERROR from JoinRoomListener.
 */
public final class JoinRoomViewModel extends v {
    public final d.o.o<Resource<Room>> roomResult = new d.o.o<>();
}
