/*
 * Offline menu with a banner ad and buttons for solo play, play with a friend and going back, each
 * handled by its own listener holding this activity; a public flag lets a rating prompt be
 * attempted once on the next resume.
 */
package com.evvivan.tictactoeonlinemultiplayer.ui;

import android.os.Bundle;

import app.listeners.PlayOfflineAdListener;
import app.listeners.PlayOfflineExitClickListener;
import app.listeners.PlayOfflineFriendClickListener;
import app.listeners.PlayOfflineSoloClickListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.evvivan.tictactoeonlinemultiplayer.R;

public final class PlayOfflineActivity extends BaseActivity {

    /**
     * Defaults to false; it is read and cleared in onResume.
     */
    public boolean showRatingOnResume;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_offline_activivty);

        MobileAds.initialize(this, PlayOfflineAdListener.INSTANCE);

        AdRequest adRequest = new AdRequest.Builder().build();
        ((AdView) findViewById(R.id.adView)).loadAd(adRequest);

        findViewById(R.id.solo).setOnClickListener(new PlayOfflineSoloClickListener(this));

        findViewById(R.id.with_friend).setOnClickListener(new PlayOfflineFriendClickListener(this));

        findViewById(R.id.back).setOnClickListener(new PlayOfflineExitClickListener(this));

    }

    @Override
    public void onResume() {
        super.onResume();
        if (showRatingOnResume) {
            showRatingDialog();
            // Cleared after the call so that later resumes skip the prompt until the flag is set
            // again.
            showRatingOnResume = false;
        }
    }
}
