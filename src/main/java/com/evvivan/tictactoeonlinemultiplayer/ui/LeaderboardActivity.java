/*
 * Shows the leaderboard: the view model's leaderboards and points LiveData are observed, a
 * vertical list layout is set on the RecyclerView, and a one-time Firebase Realtime Database read
 * fills the view model through LeaderboardListener.
 */
package com.evvivan.tictactoeonlinemultiplayer.ui;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.game.LeaderboardListener;
import app.game.LeaderboardViewModel;
import app.listeners.LeaderboardCloseClickListener;
import app.listeners.LeaderboardScoreObserver;
import app.listeners.LeaderboardStateObserver;
import app.resource.Resource;
import app.resource.Status;

import com.google.firebase.database.FirebaseDatabase;
import com.evvivan.tictactoeonlinemultiplayer.R;

public final class LeaderboardActivity extends BaseActivity {

    public LeaderboardViewModel leaderboardViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leaderboard);

        leaderboardViewModel = new ViewModelProvider(this).get(LeaderboardViewModel.class);

        leaderboardViewModel.leaderboards.observe(this, new LeaderboardStateObserver(this));
        leaderboardViewModel.points.observe(this, new LeaderboardScoreObserver(this));

        ((RecyclerView) findViewById(R.id.rv_leaderboard)).setLayoutManager(
                new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        // Set before the query is attached, so LOADING precedes whatever LeaderboardListener
        // posts.
        leaderboardViewModel.leaderboards.setValue(new Resource<>(Status.LOADING, null, null));

        // Top 20 entries ordered by points
        FirebaseDatabase
                .getInstance()
                .getReference("leaderboard")
                .orderByChild("points")
                .limitToLast(20)
                .addListenerForSingleValueEvent(new LeaderboardListener(leaderboardViewModel));

        findViewById(R.id.back).setOnClickListener(new LeaderboardCloseClickListener(this));

    }
}
