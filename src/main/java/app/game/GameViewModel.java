package app.game;

import com.evvivan.tictactoeonlinemultiplayer.models.Move;
import com.evvivan.tictactoeonlinemultiplayer.models.Room;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.Random;

import e.c.d.s.u.x0;

import kotlin.jvm.internal.Intrinsics;

public final class GameViewModel extends ViewModel {
    public final MutableLiveData<Move> moveLiveData = new MutableLiveData<>();
    public e.c.d.s.h_2 dbRef;

    /**
     * Follows the room's node, rooms/private/<room id>: each move added under its moves reaches
     * moveLiveData through MoveListener, and the room's removal (the partner quit) through
     * RoomWaitListener.
     */
    public final void setDatabase(Room room) {
        Intrinsics.checkNotNullParameter(room, "room");
        e.c.d.s.h_2 ref = e.c.d.s.j.b().c().f("rooms").f("private").f(room.getId());
        this.dbRef = ref;
        ref.f("moves").a(new MoveListener(this));
        ref.a(new x0(ref.a_4, new RoomWaitListener(this), ref.d()));
    }

    /**
     * dbRef must be set first; when it is null, makeMove never returns normally and no move is
     * sent.
     */
    public final void makeMove(Move move) {
        Intrinsics.checkNotNullParameter(move, "move");
        e.c.d.s.h_2 ref = this.dbRef;
        if (ref == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dbRef");
            throw null;
        }
        e.c.d.s.n movesRef = ref.f("moves");
        // Builds a time-ordered push key: 8 characters of time, then 12 random characters.
        long time = movesRef.a_4.b.a();
        Random random = e.c.d.s.u.e1.i.a;
        String key;
        // Locks the class because the previous clock value in i.b and the 12 digits in i.c are
        // shared by all callers.
        synchronized (e.c.d.s.u.e1.i.class) {
            boolean sameTime = time == e.c.d.s.u.e1.i.b;
            e.c.d.s.u.e1.i.b = time;
            char[] timeChars = new char[8];
            StringBuilder builder = new StringBuilder(20);
            // Eight base-64 digits, most significant first; e.g. clock 64 gives "------0-". The
            // alphabet is in ASCII order, so keys sort like their clock values.
            for (int index = 7; index >= 0; index--) {
                timeChars[index] = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz".charAt((int) (time % 64L));
                time /= 64L;
            }
            // time is zero here only for clock values below 64^8 = 2^48.
            e.c.d.s.u.e1.n.b(time == 0L, "");
            builder.append(timeChars);
            boolean valid;
            randomPart: {
                // Same clock value as the last key: the 12 digits are raised by one as a base-64
                // number, carrying past 63, so the new key sorts after the last one.
                if (sameTime) {
                    for (int index = 11; index >= 0; index--) {
                        int[] lastRandomChars = e.c.d.s.u.e1.i.c;
                        if (lastRandomChars[index] != 63) {
                            int value = lastRandomChars[index];
                            valid = true;
                            lastRandomChars[index] = value + 1;
                            break randomPart;
                        }
                        lastRandomChars[index] = 0;
                    }
                } else {
                    // New clock value: twelve fresh random digits, each 0 to 63.
                    for (int index = 0; index < 12; index++) {
                        e.c.d.s.u.e1.i.c[index] = e.c.d.s.u.e1.i.a.nextInt(64);
                    }
                }
                valid = true;
            }
            for (int index = 0; index < 12; index++) {
                builder.append("-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz"
                        .charAt(e.c.d.s.u.e1.i.c[index]));
            }
            e.c.d.s.u.e1.n.b(builder.length() != 20 ? false : valid, "");
            key = builder.toString();
        }
        e.c.d.s.w.b_2 childKey = e.c.d.s.w.b_2.d(key);
        new e.c.d.s.h_2(movesRef.a_4, movesRef.b.g(childKey)).i(move);
    }
}
