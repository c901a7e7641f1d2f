/*
 * Seeds leaderboard/<id> entries, opens LeaderboardActivity and checks its rows, the your_score
 * line and the own-row avatar. It then hands LeaderboardUpdateListener a completed get of the
 * user's entry to check how points are added.
 */
package com.evvivan.tictactoeonlinemultiplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvivan.tictactoeonlinemultiplayer.models.Leaderboard;
import com.evvivan.tictactoeonlinemultiplayer.ui.LeaderboardActivity;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;

import app.game.LeaderboardUpdateListener;
import app.game.LeaderboardViewModel;
import leaderboard.LeaderboardAdapter;

/** The leaderboard; and the points a win adds. */
public class LeaderboardTest extends AppTest {

    private static DatabaseReference entry(String id) {
        return FirebaseDatabase.getInstance().getReference("leaderboard").child(id);
    }

    private static void entry(String id, String name, int points) {
        entry(id).setValue(new Leaderboard(id, name, points));
    }

    private static String yourScore(LeaderboardActivity board) {
        TextView score = board.findViewById(R.id.your_score);
        // The test fails unless the score line is visible, and its text is returned for an exact
        // comparison.
        assertEquals(View.VISIBLE, score.getVisibility());
        return score.getText().toString();
    }

    @Test
    public void leaderboardShowsTheTopTwentyHighestFirstAndTheUsersOwnScore() throws Exception {
        // Seeds 25 entries with points 0 to 240 in steps of 10, more than the 20 the screen lists.
        for (int i = 0; i < 25; i++) {
            entry("u" + i, "player" + i, i * 10);
        }
        FirebaseUser zoe = user("zoe");
        // At 5 points zoe ranks below all seeded players except u0 at 0, so she is not listed but
        // still gets her own score line.
        entry(zoe.getUid(), "zoe", 5);
        LeaderboardActivity board = start(LeaderboardActivity.class);
        shot(board, "leaderboard");

        LeaderboardAdapter rows = (LeaderboardAdapter) ((RecyclerView) board.findViewById(R.id.rv_leaderboard)).getAdapter();
        assertEquals(20, rows.getItemCount());
        for (int i = 0; i < 20; i++) {
            // Row i holds player(24 − i), from 240 points down to player5 at 50, so rows are
            // sorted by points descending and cut at 20.
            assertEquals("player" + (24 - i), rows.leaderboards.get(i).getUsername());
        }
        assertEquals("Your score: 5", yourScore(board));
        click(board, R.id.back);
        assertTrue(board.isFinishing());
    }

    @Test
    public void ownRowIsMarkedAndAUserWithoutAnEntryGetsOneAtZero() throws Exception {
        entry("u1", "other", 50);
        FirebaseUser zoe = user("zoe");
        entry(zoe.getUid(), "zoe", 70);
        LeaderboardActivity board = start(LeaderboardActivity.class);
        shot(board, "leaderboard-own-row");
        RecyclerView list = board.findViewById(R.id.rv_leaderboard);
        // With zoe at 70 above other at 50, position 0 is zoe's row; it shows the avatar view and
        // the other row hides it.
        LeaderboardAdapter.LeaderboardViewHolder own = (LeaderboardAdapter.LeaderboardViewHolder) list.findViewHolderForAdapterPosition(0);
        LeaderboardAdapter.LeaderboardViewHolder other = (LeaderboardAdapter.LeaderboardViewHolder) list.findViewHolderForAdapterPosition(1);
        assertEquals("zoe", own.usernameView.getText().toString());
        assertEquals("70 Points", own.pointsView.getText().toString());
        assertEquals(View.VISIBLE, own.avatarView.getVisibility());
        assertEquals(View.GONE, other.avatarView.getVisibility());

        // With her entry removed, a new screen must show a score of 0 and write a fresh entry
        // carrying her name.
        entry(zoe.getUid()).removeValue();
        LeaderboardActivity fresh = start(LeaderboardActivity.class);
        assertEquals("Your score: 0", yourScore(fresh));
        Leaderboard created = read("leaderboard/" + zoe.getUid()).getValue(Leaderboard.class);
        assertEquals(0, created.getPoints());
        assertEquals("zoe", created.getUsername());
    }

    @Test
    public void aWinAddsTenPointsAndAFirstWinStartsAtTen() {
        FirebaseUser zoe = user("zoe");
        LeaderboardViewModel viewModel = new LeaderboardViewModel();
        entry(zoe.getUid(), "zoe", 30);
        // The listener receives the completed get of zoe's entry and is expected to store the
        // points plus 10, so 30 becomes 40.
        entry(zoe.getUid()).get().addOnCompleteListener(new LeaderboardUpdateListener(entry(zoe.getUid()), viewModel));
        idle();
        assertEquals(40, read("leaderboard/" + zoe.getUid()).getValue(Leaderboard.class).getPoints());

        entry(zoe.getUid()).removeValue();
        // With no entry, the listener is expected to start at 10 and to publish 10 as the data of
        // the view model's points value.
        entry(zoe.getUid()).get().addOnCompleteListener(new LeaderboardUpdateListener(entry(zoe.getUid()), viewModel));
        idle();
        assertEquals(10, read("leaderboard/" + zoe.getUid()).getValue(Leaderboard.class).getPoints());
        assertEquals(Integer.valueOf(10), viewModel.points.getValue().data);
    }
}
