/*
 * Runs two Firebase users, anna and bert, in one process, switching the signed-in account before
 * each screen is built, to test matchmaking and play through the database. A random match turns a
 * waiting entry under rooms/public into one under rooms/private keyed by the creator's uid. A
 * friend room is created under rooms/private and joined by typing that id. Both boards are built
 * from the same last started PlaygroundActivity intent, and the tests then check moves, turns,
 * scores, leaderboard points and room deletion on both boards and in the database. The last test
 * drives GameViewModel directly to check the key order of stored moves.
 */
package com.evvivan.tictactoeonlinemultiplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.evvivan.tictactoeonlinemultiplayer.models.Move;
import com.evvivan.tictactoeonlinemultiplayer.models.Room;
import com.evvivan.tictactoeonlinemultiplayer.ui.CreateGameActivity;
import com.evvivan.tictactoeonlinemultiplayer.ui.PlayActivity;
import com.evvivan.tictactoeonlinemultiplayer.ui.PlayOnlineActivity;
import com.evvivan.tictactoeonlinemultiplayer.ui.PlayOnlineOptionsActivity;
import com.evvivan.tictactoeonlinemultiplayer.ui.PlaygroundActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.game.GameViewModel;
import kotlin.UninitializedPropertyAccessException;

/** A random match, a private room shared by id, and play through the database. */
public class OnlineTest extends AppTest {
    /**
     * Anna creates every room here, so her uid serves as the room id throughout.
     */
    private FirebaseUser anna;
    private FirebaseUser bert;

    @Before
    public void twoUsers() {
        // Held frames keep turn timers from running except during idleFor.
        ShadowChoreographer.setPaused(true);
        anna = user("anna");
        bert = user("bert");
    }

    /** The signed-in user of the screens built next (both players share this process). */
    private static void as(FirebaseUser user) {
        // The returned task isn't waited on; screens built after this call read whichever user is
        // current. The address is built from the display name, so each account needs one.
        FirebaseAuth.getInstance().signInWithEmailAndPassword(user.getDisplayName() + "@mail.com", "secret1");
    }

    private static ActivityController<PlaygroundActivity> board(FirebaseUser player) {
        as(player);
        // Uses the intent of the last started PlaygroundActivity, so boards built one after the
        // other open the same room; setup() runs create, start and resume.
        ActivityController<PlaygroundActivity> board =
                Robolectric.buildActivity(PlaygroundActivity.class, started(PlaygroundActivity.class)).setup();
        idleFor(20);
        return board;
    }

    /** Anna waits in a room of her own (public or private); Bert joins it. */
    private ActivityController<PlaygroundActivity>[] friendBoards() throws Exception {
        as(anna);
        PlayOnlineOptionsActivity options = start(PlayOnlineOptionsActivity.class);
        click(options, R.id.create);
        CreateGameActivity create = next(CreateGameActivity.class);
        // The waiting snackbar appears once the room can be joined.
        waitFor(() -> create.getString(R.string.waiting_for_friend).equals(snackbar(create)));

        as(bert);
        PlayOnlineOptionsActivity join = start(PlayOnlineOptionsActivity.class);
        enterRoomId(join, anna.getUid());
        // Bert joining closes Anna's waiting screen.
        assertTrue(create.isFinishing());
        @SuppressWarnings("unchecked")
        ActivityController<PlaygroundActivity>[] boards = new ActivityController[]{board(bert), board(anna)};
        return boards;
    }

    private static void enterRoomId(PlayOnlineOptionsActivity options, String id) {
        // Opens the join dialog, types the id and submits it, then idles so the lookup's outcome
        // is in place before the caller checks it.
        click(options, R.id.join);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.room_id)).setText(id);
        dialog.findViewById(R.id.join_game).performClick();
        idle();
    }

    @Test
    public void randomMatchJoinsAWaitingPublicRoomAndOpensBothBoards() throws Exception {
        as(anna);
        PlayActivity play = start(PlayActivity.class);
        click(play, R.id.play_with_global_users);
        waitFor(() -> play.getString(R.string.waiting_for_friend).equals(snackbar(play)));
        // Anna's public waiting room is keyed by her uid.
        assertTrue(read("rooms/public/" + anna.getUid()).exists());

        as(bert);
        PlayOnlineActivity online = start(PlayOnlineActivity.class);
        click(online, R.id.randomly);
        PlaygroundActivity bertsBoard = board(bert).get();
        PlaygroundActivity annasBoard = board(anna).get();
        for (PlaygroundActivity board : new PlaygroundActivity[]{bertsBoard, annasBoard}) {
            // Both boards agree that the room id is Anna's uid and the joiner is Bert.
            assertEquals(anna.getUid(), board.room.getId());
            assertEquals(bert.getUid(), board.room.getJoinerId());
        }
        // On a match the room moves from public to private with the joiner's name, leaving no
        // public rooms.
        assertEquals("bert", read("rooms/private/" + anna.getUid()).getValue(Room.class).getJoiner());
        assertFalse(read("rooms/public").exists());
        // Both menu screens that took part in the match ask for a rating on their next resume.
        assertTrue(online.showRatingOnResume);
        assertTrue(play.showRatingOnResume);
    }

    /** Anna waits in a public room opened from the menu, then leaves by the menu's back icon. */
    private void waitAndGoBack(Activity menu, int random) throws Exception {
        click(menu, random);
        waitFor(() -> read("rooms/public/" + anna.getUid()).exists());
        click(menu, R.id.back);
        assertTrue(menu.isFinishing());
        // Going back deletes the waiting room, so no public entry remains.
        assertFalse(read("rooms/public").exists());
    }

    @Test
    public void backRemovesTheWaitingRoomAndARandomMatchJoinsOnlyOneRoom() throws Exception {
        as(anna);
        PlayActivity play = start(PlayActivity.class);
        waitAndGoBack(play, R.id.play_with_global_users);
        waitAndGoBack(start(PlayOnlineActivity.class), R.id.randomly);

        for (String id : new String[]{"room-a", "room-b"}) {
            // Two waiting rooms are written straight into the database, each keyed by its own id.
            Room waiting = new Room(id, id, "", "", false, false);
            com.google.firebase.database.FirebaseDatabase.getInstance().getReference("rooms/public/" + id).setValue(waiting);
        }
        as(bert);
        click(start(PlayOnlineActivity.class), R.id.randomly);
        // Bert lands in room-a, the first of the two in key order, and room-b stays public, so a
        // random match claims exactly one room.
        assertEquals("room-a", ((Room) started(PlaygroundActivity.class).getSerializableExtra("room")).getId());
        // Anna's finished menu must not be drawn into the match.
        assertNull(shadowOf(play).getNextStartedActivity());
        assertEquals("bert", read("rooms/private/room-a").getValue(Room.class).getJoiner());
        assertTrue(read("rooms/public/room-b").exists());
        assertFalse(read("rooms/public/room-a").exists());
    }

    @Test
    public void friendCreatesARoomSharesItsIdAndAFriendJoinsIt() throws Exception {
        as(anna);
        PlayOnlineOptionsActivity options = start(PlayOnlineOptionsActivity.class);
        shot(options, "online-options");
        click(options, R.id.create);
        CreateGameActivity create = next(CreateGameActivity.class);
        waitFor(() -> create.getString(R.string.waiting_for_friend).equals(snackbar(create)));
        shot(create, "create-game");
        // A created private room's id is the creator's uid.
        assertEquals(anna.getUid(), ((TextView) create.findViewById(R.id.room_id)).getText().toString());

        // Copy puts the id on the clipboard and confirms with a snackbar; share then sends the
        // bare id as the chooser's inner text.
        click(create, R.id.copy);
        ClipboardManager clipboard = (ClipboardManager) create.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(anna.getUid(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertSnackbar(create, create.getString(R.string.game_id_copied));
        click(create, R.id.share_id);
        Intent chooser = shadowOf(create).getNextStartedActivity();
        assertEquals(anna.getUid(), ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        as(bert);
        PlayOnlineOptionsActivity join = start(PlayOnlineOptionsActivity.class);
        enterRoomId(join, anna.getUid());
        assertTrue(create.isFinishing());
        assertTrue(join.showRatingOnResume);
        PlaygroundActivity bertsBoard = board(bert).get();
        PlaygroundActivity annasBoard = board(anna).get();
        // Anna's copy of the room is marked as joined by a friend, and Bert's names him as the
        // joiner.
        assertTrue(annasBoard.room.getJoinedByFriend());
        assertEquals("bert", bertsBoard.room.getJoiner());
    }

    @Test
    public void joiningNeedsAnIdOfAnExistingRoomAndClosingDeletesTheRoom() throws Exception {
        PlayOnlineOptionsActivity join = start(PlayOnlineOptionsActivity.class);
        // An empty id is refused with enter_room_id and an unknown one with a fixed message, and
        // neither sets the rating prompt.
        enterRoomId(join, "");
        assertSnackbar(join, join.getString(R.string.enter_room_id));
        enterRoomId(join, "no-such-room");
        assertSnackbar(join, "No room with this id");
        assertFalse(join.showRatingOnResume);

        as(anna);
        start(PlayOnlineOptionsActivity.class).findViewById(R.id.create).performClick();
        CreateGameActivity create = next(CreateGameActivity.class);
        waitFor(() -> read("rooms/private/" + anna.getUid()).exists());
        // Closing the waiting screen deletes Anna's private room.
        click(create, R.id.close);
        assertTrue(create.isFinishing());
        assertFalse(read("rooms/private/" + anna.getUid()).exists());
    }

    @Test
    public void movesTravelThroughTheDatabaseInTurnAndAWinRestartsTheRound() throws Exception {
        ActivityController<PlaygroundActivity>[] boards = friendBoards();
        PlaygroundActivity bertsBoard = boards[0].get();
        PlaygroundActivity annasBoard = boards[1].get();
        // The creator moves first.
        assertTrue(annasBoard.isMyTurn);
        assertFalse(bertsBoard.isMyTurn);

        // Out of turn, Bert's click leaves no O on his own board.
        click(bertsBoard, R.id.btn_2_2);
        assertTrue(bertsBoard.getOCells().isEmpty());
        // Anna's X reaches Bert's board through the database, and the turn passes to him.
        click(annasBoard, R.id.btn_1_1);
        assertTrue(bertsBoard.getXCells().contains(bertsBoard.findViewById(R.id.btn_1_1)));
        assertFalse(annasBoard.isMyTurn);
        assertTrue(bertsBoard.isMyTurn);
        // Anna's second click comes before Bert's reply, so it is ignored and she still has one X.
        click(annasBoard, R.id.btn_3_3);
        assertEquals(1, annasBoard.getXCells().size());

        // Bert O 2_2, Anna X 1_2, Bert O 2_1, Anna X 1_3: Anna completes the top row.
        click(bertsBoard, R.id.btn_2_2);
        assertTrue(annasBoard.getOCells().contains(annasBoard.findViewById(R.id.btn_2_2)));
        click(annasBoard, R.id.btn_1_2);
        click(bertsBoard, R.id.btn_2_1);
        click(annasBoard, R.id.btn_1_3);

        for (PlaygroundActivity board : new PlaygroundActivity[]{annasBoard, bertsBoard}) {
            // After the win both boards clear, show 1 for player one, set currentPlayer to 2 and
            // give Bert the first move of the next round.
            assertTrue(board.getXCells().isEmpty());
            assertTrue(board.getOCells().isEmpty());
            assertEquals("1", ((TextView) board.findViewById(R.id.score_one)).getText().toString());
            assertEquals(2, board.currentPlayer);
        }
        assertFalse(annasBoard.isMyTurn);
        assertTrue(bertsBoard.isMyTurn);
        // The winner gets 10 leaderboard points and the loser stays at 0.
        assertEquals(10L, read("leaderboard/" + anna.getUid() + "/points").getValue(Long.class).longValue());
        assertEquals(0L, read("leaderboard/" + bert.getUid() + "/points").getValue(Long.class).longValue());

        // Play goes on in the new round: Bert's opening O shows on Anna's board.
        click(bertsBoard, R.id.btn_2_2);
        assertTrue(annasBoard.getOCells().contains(annasBoard.findViewById(R.id.btn_2_2)));
    }

    @Test
    public void aPartnerWhoLeavesDeletesTheRoomAndClosesTheOtherBoard() throws Exception {
        ActivityController<PlaygroundActivity>[] boards = friendBoards();
        // Taking Bert's board through pause, stop and destroy counts as leaving: the room is
        // deleted, and Anna's board shows the partner_quit_the_game toast and finishes.
        boards[0].pause().stop().destroy();
        idle();
        assertFalse(read("rooms/private/" + anna.getUid()).exists());
        assertEquals(boards[1].get().getString(R.string.partner_quit_the_game), ShadowToast.getTextOfLatestToast());
        assertTrue(boards[1].get().isFinishing());
    }

    @Test
    public void aTimerThatRunsOutOnlineGivesTheOtherSideTheWin() throws Exception {
        ActivityController<PlaygroundActivity>[] boards = friendBoards();
        // 5100 ms runs out the first turn, which is Anna's, so Bert gets the win: 10 points for
        // him, 0 for Anna, and score_two reads 1 on his board.
        idleFor(5100);
        assertTrue(dialogTexts().contains("You won!") || dialogTexts().contains("You lost"));
        assertEquals(10L, read("leaderboard/" + bert.getUid() + "/points").getValue(Long.class).longValue());
        assertEquals(0L, read("leaderboard/" + anna.getUid() + "/points").getValue(Long.class).longValue());
        assertEquals("1", ((TextView) boards[0].get().findViewById(R.id.score_two)).getText().toString());
    }

    @Test
    public void movesAreKeyedInTheOrderTheyAreMade() {
        GameViewModel game = new GameViewModel();
        try {
            // Before setDatabase a Kotlin lateinit property is still unset, so makeMove throws and
            // dbRef stays null.
            game.makeMove(new Move("p", 0));
            fail("moved without a room");
        } catch (UninitializedPropertyAccessException expected) {
            assertNull(game.dbRef);
        }
        Room room = new Room();
        room.setId("r1");
        game.setDatabase(room);
        List<Integer> heard = new ArrayList<>();
        // Records every value moveLiveData publishes, null included.
        game.moveLiveData.observeForever(move -> heard.add(move == null ? null : move.getClicked()));
        List<Integer> made = new ArrayList<>();
        // 130 moves, numbered 0 to 129, made back to back.
        for (int i = 0; i < 130; i++) {
            game.makeMove(new Move("p", i));
            made.add(i);
        }
        idle();
        List<Integer> stored = new ArrayList<>();
        // The database returns children in key order, so this list matches only if each move's key
        // sorts after the one before it.
        for (DataSnapshot move : read("rooms/private/r1/moves").getChildren()) {
            stored.add(move.getValue(Move.class).getClicked());
        }
        assertEquals(made, stored);
        // Only the last 130 published values are compared, because the observer may also have
        // heard values from before the loop.
        assertEquals(made, heard.subList(heard.size() - 130, heard.size()));
    }
}
