/*
 * Screen that opens a new online room under the signed-in user's uid: it shows the uid in the
 * room_id field for copying or sharing, loads a banner ad, and asks CreateRoomViewModel to create
 * the room while CreateGameStateObserver follows roomLiveData.
 */
package com.evvivan.tictactoeonlinemultiplayer.ui;

import android.os.Bundle;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;

import app.game.CreateRoomViewModel;
import app.listeners.CreateGameCopyClickListener;
import app.listeners.CreateGameDeleteRoomClickListener;
import app.listeners.CreateGameEventListener;
import app.listeners.CreateGameShareClickListener;
import app.listeners.CreateGameStateObserver;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.evvivan.tictactoeonlinemultiplayer.R;

public final class CreateGameActivity extends BaseActivity {

    /**
     * Defaults to false; onResume consumes it, attempting the rating dialog once and then clearing
     * it.
     */
    public boolean showRatingOnResume;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_game);

        MobileAds.initialize(this, CreateGameEventListener.INSTANCE);

        AdRequest adRequest = new AdRequest.Builder().build();
        ((AdView) findViewById(R.id.adView)).loadAd(adRequest);

        // Precondition: a user is signed in, because getUid is called on the result directly.
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        ((EditText) findViewById(R.id.room_id)).setText(user.getUid());

        findViewById(R.id.copy).setOnClickListener(new CreateGameCopyClickListener(this));
        findViewById(R.id.close).setOnClickListener(new CreateGameDeleteRoomClickListener(this, user));
        findViewById(R.id.share_id).setOnClickListener(new CreateGameShareClickListener(this));

        CreateRoomViewModel createRoomViewModel = new ViewModelProvider(this).get(CreateRoomViewModel.class);

        createRoomViewModel.roomLiveData.observe(this, new CreateGameStateObserver(this));

        // The room id is read back from the field that was just filled with the uid, so it equals
        // user.getUid().
        createRoomViewModel.createRoom(((EditText) findViewById(R.id.room_id)).getText().toString(), user.getDisplayName(), true);

    }

    /**
     * The body is empty and super is not called, so the system back press leaves this screen open.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onResume() {
        super.onResume();
        if (showRatingOnResume) {
            showRatingDialog();
            showRatingOnResume = false;
        }
    }
}
