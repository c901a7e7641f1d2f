/*
 * Connects a game to a room's moves in the Realtime Database. setDatabase must run first: it fixes
 * dbRef to the room's node and attaches the move and room watchers. makeMove then writes under
 * that node's moves child, and every added move, from either player, comes back through
 * moveLiveData. makeMove builds the push key by hand from the library's shared generator state, so
 * keys sort by server time.
 */
package app.game;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.core.utilities.PushIdGenerator;
import com.google.firebase.database.core.utilities.Utilities;
import com.google.firebase.database.snapshot.ChildKey;
import com.evvivan.tictactoeonlinemultiplayer.models.Move;
import com.evvivan.tictactoeonlinemultiplayer.models.Room;

import kotlin.jvm.internal.Intrinsics;

public final class GameViewModel extends ViewModel {
    public final MutableLiveData<Move> moveLiveData = new MutableLiveData<>();
    /**
     * Unset until setDatabase runs; makeMove throws UninitializedPropertyAccessException if called
     * before that.
     */
    public DatabaseReference dbRef;

    /**
     * Follows the room's node, rooms/private/<room id>: each move added under its moves reaches
     * moveLiveData through MoveListener, and the room's removal (the partner quit) through
     * RoomWaitListener.
     */
    public final void setDatabase(Room room) {
        Intrinsics.checkNotNullParameter(room, "room");
        DatabaseReference ref = FirebaseDatabase.getInstance().getReference().child("rooms").child("private").child(room.getId());
        this.dbRef = ref;
        ref.child("moves").addChildEventListener(new MoveListener(this));
        ref.addValueEventListener(new RoomWaitListener(this));
    }

    public final void makeMove(Move move) {
        Intrinsics.checkNotNullParameter(move, "move");
        DatabaseReference ref = this.dbRef;
        if (ref == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dbRef");
            throw null;
        }
        Query movesRef = ref.child("moves");
        // Builds a time-ordered push key: 8 characters of time, then 12 random characters.
        long time = movesRef.repo.serverClock.millis();
        String key;
        // Locks the class because the previous clock value in lastPushTime and the 12 digits in
        // lastRandChars are shared by all callers.
        synchronized (PushIdGenerator.class) {
            // Checked before lastPushTime is overwritten, so it compares against the previous
            // key's time.
            boolean sameTime = time == PushIdGenerator.lastPushTime;
            PushIdGenerator.lastPushTime = time;
            char[] timeChars = new char[8];
            StringBuilder builder = new StringBuilder(20);
            // Writes time in base 64 from the last slot backward, so the 8 characters read most
            // significant first; e.g. time 65 = 1*64 + 1 gives '0' (alphabet index 1) in slots 7
            // and 6 and '-' in the rest, "------00".
            for (int index = 7; index >= 0; index--) {
                timeChars[index] = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz".charAt((int) (time % 64L));
                time /= 64L;
            }
            // After eight divisions by 64 the time must be 0, so it has to fit in 48 bits or the
            // assert fails.
            Utilities.hardAssert(time == 0L, "");
            builder.append(timeChars);
            boolean valid;
            randomPart: {
                // A key in the same millisecond as the last reuses the last 12 digits plus one, so
                // it still sorts after the earlier key.
                if (sameTime) {
                    // Adds one as a base-64 number from the right: a digit at 63 becomes 0 and
                    // carries left; e.g. digits ending 5,63 become 6,0.
                    for (int index = 11; index >= 0; index--) {
                        int[] lastRandomChars = PushIdGenerator.lastRandChars;
                        if (lastRandomChars[index] != 63) {
                            int value = lastRandomChars[index];
                            valid = true;
                            lastRandomChars[index] = value + 1;
                            break randomPart;
                        }
                        lastRandomChars[index] = 0;
                    }
                } else {
                    // A new millisecond draws 12 fresh random digits, each in 0..63, which become
                    // the new shared state.
                    for (int index = 0; index < 12; index++) {
                        PushIdGenerator.lastRandChars[index] = PushIdGenerator.randGen.nextInt(64);
                    }
                }
                valid = true;
            }
            // Maps each stored digit through the same 64-character alphabet, giving 8 + 12 = 20
            // characters.
            for (int index = 0; index < 12; index++) {
                builder.append("-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz"
                        .charAt(PushIdGenerator.lastRandChars[index]));
            }
            // Fails unless the key has exactly 20 characters.
            Utilities.hardAssert(builder.length() != 20 ? false : valid, "");
            key = builder.toString();
        }
        ChildKey childKey = ChildKey.fromString(key);
        // Writes the move at moves/<key> under the room; MoveListener then sees it as an added
        // child.
        new DatabaseReference(movesRef.repo, movesRef.path.child(childKey)).setValue(move);
    }
}
