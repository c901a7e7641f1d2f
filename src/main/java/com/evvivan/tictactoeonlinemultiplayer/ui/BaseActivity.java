/*
 * Shared base for the game's screens: it sets up a loading dialog, Mobile Ads and an interstitial
 * ad, and offers sound, snackbar, rating and ad helpers to subclasses. onCreate builds the dialog
 * and starts the first ad load, so subclasses must call super.onCreate before using dialog or
 * interstitialAd. The interstitialAd field is shared state: loadInterstitialAd clears it and fills
 * it once a load succeeds, showInterstitialAd reads it and clears it after the ad is dismissed or
 * fails to show, and a dismissal starts the next load. The sound flag lives in the "PRE" shared
 * preferences file, which the rating dialog also reads.
 */
package com.evvivan.tictactoeonlinemultiplayer.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.listeners.BaseActivityEventListener;
import app.listeners.DialogDismissRateListener;
import app.listeners.RateAppClickListener;
import app.listeners.RatePlayStoreClickListener;
import app.listeners.RatingDismissClickListener;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.snackbar.Snackbar;
import com.evvivan.tictactoeonlinemultiplayer.R;

import kotlin.random.Random;

public class BaseActivity extends AppCompatActivity {

    /**
     * Loading dialog that subclasses use through showDialog and dismissDialog; it is created in
     * onCreate, so it is null before super.onCreate runs.
     */
    public Dialog dialog;
    /**
     * Null while no ad is ready: cleared at the start of each load and after an ad is dismissed or
     * fails to show, and set only by a successful load callback.
     */
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        dialog = new Dialog(this);
        View view = getLayoutInflater().inflate(R.layout.layout_loading, null);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background leaves only the inflated loading layout visible,
            // without the default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setContentView(view);

        MobileAds.initialize(this, BaseActivityEventListener.INSTANCE);

        loadInterstitialAd();
    }

    public final void loadInterstitialAd() {

        // Cleared first so that, until the new load finishes, showInterstitialAd logs instead of
        // showing the previous ad object; a failed load is not handled, so the field stays null
        // until the next call.
        interstitialAd = null;

        InterstitialAd.load(this, getString(R.string.INTERSTITIAL_ID), new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        interstitialAd = ad;
                    }
                });
    }

    // The "sound" preference mutes the sound effects when set.
    public final boolean isSoundMuted() {
        return getSharedPreferences("PRE", MODE_PRIVATE).getBoolean("sound", false);
    }

    /**
     * Written with apply, so the disk write is asynchronous, but isSoundMuted reads the new value
     * at once from the same preferences.
     */
    public final void setSoundMuted(boolean value) {
        getSharedPreferences("PRE", MODE_PRIVATE).edit().putBoolean("sound", value).apply();
    }

    /**
     * Returns without playing while the "sound" flag is true. Its default is false, so sound plays
     * on a fresh install. Each call creates a new MediaPlayer, released when it completes.
     */
    public final void playClickSound() {
        if (isSoundMuted()) {
            return;
        }

        MediaPlayer player = MediaPlayer.create(this, R.raw.click);
        player.setOnCompletionListener(MediaPlayer::release);
        player.start();
    }

    /**
     * Same pattern as playClickSound with the win clip: skipped when muted, one MediaPlayer per
     * call, released on completion.
     */
    public final void playWinSound() {
        if (isSoundMuted()) {
            return;
        }

        MediaPlayer player = MediaPlayer.create(this, R.raw.win);
        player.setOnCompletionListener(MediaPlayer::release);
        player.start();
    }

    public final void dismissDialog() {
        dialog.dismiss();
    }

    public final void showDialog() {
        dialog.show();
    }

    public final void showRatingDialog() {

        // nextInt(2) yields 0 or 1, so about half of the calls return here without showing
        // anything.
        int random = Random.Default.nextInt(2);
        Log.d("TAG", "showRatingDialog: " + random);
        if (random != 1) {
            return;
        }

        Dialog ratingDialog = new Dialog(this);
        View view = getLayoutInflater().inflate(R.layout.layout_rate_dialog, null);
        // Defaults to true, so the dialog shows until something stores false under "showRating".
        boolean showRating = getSharedPreferences("PRE", MODE_PRIVATE).getBoolean("showRating", true);

        view.findViewById(R.id.rating_stars).setOnClickListener(
                new RatePlayStoreClickListener(
                        this,
                        ratingDialog
                ));

        view.findViewById(R.id.rating_ok).setOnClickListener(new RateAppClickListener(this, ratingDialog));
        view.findViewById(R.id.rating_later).setOnClickListener(
                new DialogDismissRateListener(
                        ratingDialog,
                        this
                ));
        view.findViewById(R.id.rating_never).setOnClickListener(new RatingDismissClickListener(this, ratingDialog));

        ratingDialog.setContentView(view);

        // When rating is turned off an ad is offered instead; passing false skips the random gate
        // in showInterstitialAd, so it shows whenever one is loaded.
        if (showRating) {
            ratingDialog.show();
        } else {
            showInterstitialAd(false);
        }
    }

    /**
     * Both snackbar helpers need a ConstraintLayout with id "constraint" in the current content view.
     * Snackbar.make needs a view to attach to.
     */
    public final void showSnackbarResource(int resource) {
        Snackbar
                .make((ConstraintLayout) findViewById(R.id.constraint), getString(resource), Snackbar.LENGTH_SHORT)
                .show();
    }

    /**
     * Same as showSnackbarResource but takes ready text instead of a string resource id.
     */
    public final void showSnackbar(String message) {
        Snackbar
                .make((ConstraintLayout) findViewById(R.id.constraint), message, Snackbar.LENGTH_SHORT)
                .show();
    }

    /**
     * With canShow true, nextInt(0, 3) yields 0, 1 or 2 and only 1 goes on, about one call in
     * three; for example 2 returns at once. With canShow false, -1 always goes on. Either way the
     * ad shows only if one has loaded.
     */
    public final void showInterstitialAd(boolean canShow) {

        int shouldShow;
        if (canShow) {
            shouldShow = Random.Default.nextInt(0, 3);
        } else {
            shouldShow = -1;
        }

        if (shouldShow != -1 && shouldShow != 1) {
            return;
        }

        if (interstitialAd != null) {
            if (interstitialAd != null) {
                // The callback is set before show so that dismissal or failure reaches this
                // activity.
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        // The reference is cleared so the ad is not shown a second time.
                        interstitialAd = null;
                        // Only the dismiss path reloads; after a failure to show, the field stays
                        // null until loadInterstitialAd runs again, for example in the next
                        // onCreate.
                        loadInterstitialAd();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when fullscreen content failed to show.
                        // The reference is cleared so the ad is not shown a second time.
                        interstitialAd = null;
                    }
                });
            }
            if (interstitialAd != null) {
                interstitialAd.show(this);
            }
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }

    }
}
