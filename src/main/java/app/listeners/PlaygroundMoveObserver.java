/*
 * Applies moves from the other player to the PlaygroundActivity board. A null Move means the
 * partner quit, so a toast is shown and the activity finishes. Moves whose player id matches the
 * current user are ignored. Any other move sets the current player, hands the turn to this user
 * and replays the tap by clicking the ImageView whose id the move stores.
 */
package app.listeners;

import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.evvivan.tictactoeonlinemultiplayer.R;
import com.evvivan.tictactoeonlinemultiplayer.models.Move;
import com.evvivan.tictactoeonlinemultiplayer.models.Room;
import com.evvivan.tictactoeonlinemultiplayer.ui.PlaygroundActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PlaygroundMoveObserver implements Observer<Object> {
    public final PlaygroundActivity activity;

    public PlaygroundMoveObserver(PlaygroundActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        Move move = (Move) o;

        if (move == null) {
            Toast.makeText(activity, R.string.partner_quit_the_game, Toast.LENGTH_SHORT).show();
            activity.finish();
        } else {
            Log.d("PlaygroundActivity", "onMove: ");
            if (!Intrinsics.areEqual(move.getPlayerId(), activity.getCurrentUser().getUid())) {
                ImageView view = activity.findViewById(move.getClicked());

                String playerId = move.getPlayerId();
                Room room = activity.room;
                // The room must be set before moves arrive; otherwise the Kotlin
                // uninitialized-property exception is thrown.
                if (room == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("room");
                    throw null;
                }
                // The player whose id equals the room id is player 1, and anyone else is player 2.
                activity.currentPlayer = Intrinsics.areEqual(playerId, room.getId()) ? 1 : 2;
                activity.isMyTurn = true;
                activity.submitEnabled = false;

                // performClick runs the board cell's own click handler, with isMyTurn true and
                // submitEnabled false set just before.
                view.performClick();
            }
        }
    }
}
