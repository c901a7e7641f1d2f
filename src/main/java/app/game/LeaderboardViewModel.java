package app.game;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.evvivan.tictactoeonlinemultiplayer.models.Leaderboard;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import app.resource.Resource;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the leaderboard list and the signed-in user's points as LiveData, and writes score
 * entries. The user is captured once at construction, so a signed-in user is required: with none,
 * the constructor throws. saveScore replaces leaderboard/<id> with a fresh entry and, only once
 * that write succeeds, posts the score to points.
 */
public final class LeaderboardViewModel extends ViewModel {
    public final MutableLiveData<Resource<List<Leaderboard>>> leaderboards = new MutableLiveData<>();
    public final MutableLiveData<Resource<Integer>> points = new MutableLiveData<>();
    public final FirebaseUser user;
    /**
     * Log tag used by LeaderboardListener.
     */
    public final String tag = "LeaderboardViewModel";

    public LeaderboardViewModel() {
        FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
        Intrinsics.checkNotNull(currentUser);
        Intrinsics.checkNotNullExpressionValue(currentUser, "getInstance().currentUser!!");
        this.user = currentUser;
    }

    public final void saveScore(String id, String name, int score) {
        DatabaseReference leaderboardRef = FirebaseDatabase.getInstance().getReference("leaderboard");
        // Overwrites any stored entry for id; points are posted only through the success listener,
        // so a failed write posts nothing.
        leaderboardRef.child(id).setValue(new Leaderboard(id, name, score)).addOnSuccessListener(new PointsSuccessListener(this, score));
    }
}
