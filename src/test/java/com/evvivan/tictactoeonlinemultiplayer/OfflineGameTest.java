/*
 * Plays offline games with nobody signed in: solo against the computer, opened from two different
 * menus, and two players sharing one device. The board is read back through the activity's X and O
 * cell lists and compared with the eight winning lines. The end of a game is detected by the
 * latest shown dialog and its text. Tests that open several games reset ShadowDialog in between,
 * so an earlier game's result dialog can't satisfy the next check.
 */
package com.evvivan.tictactoeonlinemultiplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.evvivan.tictactoeonlinemultiplayer.ui.PlayActivity;
import com.evvivan.tictactoeonlinemultiplayer.ui.PlayOfflineActivity;
import com.evvivan.tictactoeonlinemultiplayer.ui.PlaygroundActivity;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Signed out: solo against the computer, two players on one device; the win and draw rules. */
public class OfflineGameTest extends AppTest {
    /**
     * Every winning triple by cell id: three rows, three columns, then the two diagonals.
     */
    private static final int[][] LINES = {
            {R.id.btn_1_1, R.id.btn_1_2, R.id.btn_1_3}, {R.id.btn_2_1, R.id.btn_2_2, R.id.btn_2_3},
            {R.id.btn_3_1, R.id.btn_3_2, R.id.btn_3_3}, {R.id.btn_1_1, R.id.btn_2_1, R.id.btn_3_1},
            {R.id.btn_1_2, R.id.btn_2_2, R.id.btn_3_2}, {R.id.btn_1_3, R.id.btn_2_3, R.id.btn_3_3},
            {R.id.btn_1_1, R.id.btn_2_2, R.id.btn_3_3}, {R.id.btn_1_3, R.id.btn_2_2, R.id.btn_3_1}};

    /**
     * True when the cells include all three views of any line; List.contains matches views by
     * equals, which for views is identity, so the list must hold this board's own views.
     */
    static boolean hasLine(PlaygroundActivity game, List<ImageView> cells) {
        for (int[] line : LINES) {
            if (cells.contains(game.findViewById(line[0])) && cells.contains(game.findViewById(line[1]))
                    && cells.contains(game.findViewById(line[2]))) {
                return true;
            }
        }
        return false;
    }

    /** Turn timers only run while a test lets time pass. */
    @Before
    public void holdTheClock() {
        // With frames held, the timeout test can split time into 4000 and 2000 ms and know on
        // which side of the split the timer expires.
        ShadowChoreographer.setPaused(true);
    }

    /** Opens the game from the menu (Offline or Play), with nobody signed in. */
    static PlaygroundActivity game(Class<? extends Activity> menuType, int button) {
        // The offline flow is only tested signed out, so a leftover user fails here instead of
        // silently changing the game.
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        Activity menu = start(menuType);
        click(menu, button);
        PlaygroundActivity game = next(PlaygroundActivity.class);
        // 20 ms lets the board finish its setup before the first click.
        idleFor(20);
        return game;
    }

    static void play(PlaygroundActivity game, int... cells) {
        for (int cell : cells) {
            click(game, cell);
        }
    }

    static boolean dialogSays(String word) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Null-safe: false when there is no dialog or it is hidden, as well as when the word is
        // absent.
        return dialog != null && dialog.isShowing() && dialogTexts().contains(word);
    }

    @Test
    public void soloPlayerIsXAndTheComputerAnswersAtAFreeCellAsO() throws Exception {
        // Opened from the Play menu, the solo opponent is named "TicTacToe".
        assertEquals("TicTacToe", ((TextView) game(PlayActivity.class, R.id.solo).findViewById(R.id.user_two)).getText().toString());
        PlaygroundActivity game = game(PlayOfflineActivity.class, R.id.solo);
        shot(game, "playground");
        // Solo play hides the turn timer.
        assertEquals(View.GONE, game.findViewById(R.id.player_one_timer).getVisibility());
        // The computer answers within the same click: one X, one O on a different cell, and the O
        // cell is disabled.
        click(game, R.id.btn_2_2);
        assertEquals(1, game.getXCells().size());
        assertEquals(1, game.getOCells().size());
        assertFalse(game.getOCells().get(0).isEnabled());
        assertFalse(game.getXCells().contains(game.getOCells().get(0)));

        // Cycles through the nine cells, the index wrapping by modulo 9, and clicks any free one
        // until a result dialog appears; who wins depends on the computer's answers, so the
        // expected text is chosen from the final board.
        for (int i = 0; ShadowDialog.getLatestDialog() == null; i = (i + 1) % 9) {
            ImageView cell = game.getAllButtons().get(i);
            if (!game.getXCells().contains(cell) && !game.getOCells().contains(cell)) {
                click(game, cell.getId());
            }
        }
        boolean xWon = hasLine(game, game.getXCells());
        boolean oWon = hasLine(game, game.getOCells());
        // An X line means "You won!", an O line "You lost", and neither "Draw".
        assertTrue(dialogSays(xWon ? "You won!" : oWon ? "You lost" : "Draw"));
        ShadowDialog.getLatestDialog().findViewById(R.id.close).performClick();
        assertTrue(game.isFinishing());
    }

    @Test
    public void twoPlayersAlternateAndEachMoveHandsTheTimerOver() throws Exception {
        PlaygroundActivity game = game(PlayActivity.class, R.id.offline_with_friend);
        LottieAnimationView one = game.findViewById(R.id.player_one_timer);
        LottieAnimationView two = game.findViewById(R.id.player_two_timer);
        // The first player's timer runs from the start.
        assertTrue(one.isAnimating());

        // After X moves, player one's timer stops and hides, and player two's starts.
        play(game, R.id.btn_1_1);
        assertTrue(game.getXCells().contains(game.findViewById(R.id.btn_1_1)));
        assertFalse(one.isAnimating());
        assertTrue(two.isAnimating());
        assertEquals(View.GONE, one.getVisibility());

        // Clicking the taken 1_1 is ignored, so there is still one X; the O move on 2_2 then hands
        // the timer back.
        play(game, R.id.btn_1_1, R.id.btn_2_2);
        assertEquals(1, game.getXCells().size());
        assertTrue(game.getOCells().contains(game.findViewById(R.id.btn_2_2)));
        assertTrue(one.isAnimating());
        assertFalse(two.isAnimating());
        assertTrue(ShadowDialog.getLatestDialog() == null);
    }

    @Test
    public void aTurnTimerThatRunsOutEndsTheGame() throws Exception {
        PlaygroundActivity game = game(PlayOfflineActivity.class, R.id.with_friend);
        // No dialog after 4000 ms but one after 6000 ms in total, so the turn runs out between the
        // two.
        idleFor(4000);
        assertTrue(ShadowDialog.getLatestDialog() == null);
        idleFor(2000);
        assertTrue(dialogSays("You won!"));
        ShadowDialog.getLatestDialog().findViewById(R.id.close).performClick();
        assertTrue(game.isFinishing());
    }

    @Test
    public void threeInARowWinsForXAndForOAndAFullBoardIsADraw() throws Exception {
        PlaygroundActivity row = game(PlayOfflineActivity.class, R.id.with_friend);
        // X 1_1, O 2_1, X 1_2, O 2_2 leaves no line yet; X 1_3 then completes the top row.
        play(row, R.id.btn_1_1, R.id.btn_2_1, R.id.btn_1_2, R.id.btn_2_2);
        assertTrue(ShadowDialog.getLatestDialog() == null);
        play(row, R.id.btn_1_3);
        assertTrue(dialogSays("You won!"));

        ShadowDialog.reset();
        PlaygroundActivity diagonal = game(PlayOfflineActivity.class, R.id.with_friend);
        // X 1_1, O 1_3, X 1_2, O 2_2, X 3_3; then O 3_1 completes the 1_3, 2_2, 3_1 diagonal and
        // the dialog still says "You won!", so two-player mode shows that text for either side.
        play(diagonal, R.id.btn_1_1, R.id.btn_1_3, R.id.btn_1_2, R.id.btn_2_2, R.id.btn_3_3);
        assertTrue(ShadowDialog.getLatestDialog() == null);
        play(diagonal, R.id.btn_3_1);
        assertTrue(dialogSays("You won!"));

        ShadowDialog.reset();
        PlaygroundActivity full = game(PlayOfflineActivity.class, R.id.with_friend);
        // Eight moves with no three in a row; the ninth, X on 3_3, fills the board with rows X O
        // X, X O O, O X X and no uniform column or diagonal, so the result is a draw.
        play(full, R.id.btn_1_1, R.id.btn_1_2, R.id.btn_1_3, R.id.btn_2_2, R.id.btn_2_1, R.id.btn_2_3, R.id.btn_3_2,
                R.id.btn_3_1);
        assertTrue(ShadowDialog.getLatestDialog() == null);
        play(full, R.id.btn_3_3);
        assertTrue(dialogSays("Draw"));
    }
}
