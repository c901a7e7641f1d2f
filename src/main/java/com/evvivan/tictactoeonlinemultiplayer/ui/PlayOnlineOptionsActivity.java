/*
 * Loads a banner ad, reads the current Firebase user and obtains the activity's JoinRoomViewModel.
 * It observes that view model's roomResult with PlayOnlineOptionsStateObserver and then gives the
 * create, join and close buttons their listeners. The join listener receives the same view model,
 * so a join it starts is reported through the observer, which shows progress, opens the game or
 * shows the error on this activity.
 */
package com.evvivan.tictactoeonlinemultiplayer.ui;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.game.JoinRoomViewModel;
import app.listeners.JoinRoomDialogClickListener;
import app.listeners.PlayOnlineCloseClickListener;
import app.listeners.PlayOnlineCreateGameClickListener;
import app.listeners.PlayOnlineOptionsEventListener;
import app.listeners.PlayOnlineOptionsStateObserver;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.evvivan.tictactoeonlinemultiplayer.R;

/**
 * Playing online with a friend: create a room (CreateGameActivity) or join one by its id.
 */
public final class PlayOnlineOptionsActivity extends BaseActivity {

    public FirebaseUser user;
    public boolean showRatingOnResume;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_online_options);

        // initialize is given PlayOnlineOptionsEventListener.INSTANCE as the listener called when
        // ad setup completes; the banner request below is built and loaded without waiting for it.
        MobileAds.initialize(this, PlayOnlineOptionsEventListener.INSTANCE);

        AdRequest adRequest = new AdRequest.Builder().build();
        ((AdView) findViewById(R.id.adView)).loadAd(adRequest);

        // Reached only with a signed-in user; joining reads its uid and display name.
        user = FirebaseAuth.getInstance().getCurrentUser();

        // The view model is scoped to this activity, so the same JoinRoomViewModel is returned
        // after a configuration change and a pending join result reaches the new observer.
        JoinRoomViewModel joinRoomViewModel = new ViewModelProvider(this).get(JoinRoomViewModel.class);
        joinRoomViewModel.roomResult.observe(this, new PlayOnlineOptionsStateObserver(this));

        findViewById(R.id.create).setOnClickListener(new PlayOnlineCreateGameClickListener(this));
        findViewById(R.id.join).setOnClickListener(new JoinRoomDialogClickListener(this, joinRoomViewModel));
        findViewById(R.id.close).setOnClickListener(new PlayOnlineCloseClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set after a join opens the game, so the rating prompt comes once on return.
        if (showRatingOnResume) {
            showRatingDialog();
            showRatingOnResume = false;
        }
    }
}
