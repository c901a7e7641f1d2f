/*
 * Drives the main menu and the shared base screen under Robolectric. Each menu button should start
 * the expected screen or intent, and the online screens should turn away signed-out or offline
 * users. The sound toggle should persist and silence button sounds, and each of the rating
 * prompt's four buttons should act differently. Interstitial ads should be replaced by a fresh one
 * after being shown. Started screens and intents are checked right after the click that caused
 * them.
 */
package com.evvivan.tictactoeonlinemultiplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvivan.tictactoeonlinemultiplayer.ui.BaseActivity;
import com.evvivan.tictactoeonlinemultiplayer.ui.LeaderboardActivity;
import com.evvivan.tictactoeonlinemultiplayer.ui.LoginActivity;
import com.evvivan.tictactoeonlinemultiplayer.ui.MainActivity;
import com.evvivan.tictactoeonlinemultiplayer.ui.PlayActivity;
import com.evvivan.tictactoeonlinemultiplayer.ui.PlayOfflineActivity;
import com.evvivan.tictactoeonlinemultiplayer.ui.PlayOnlineActivity;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

/** The main menu, the rating prompt and interstitial ads. */
public class MenuTest extends AppTest {
    /**
     * Store address that the rate intent must open exactly and that the share text must contain.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.evvivan.tictactoeonlinemultiplayer";

    /**
     * Each load of a drawable gives a new object, so icons are compared pixel by pixel through
     * Bitmap.sameAs; both the view's drawable and the resource must be BitmapDrawables or the
     * casts throw.
     */
    private static boolean shows(ImageView view, int drawable) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap()
                .sameAs(((BitmapDrawable) view.getContext().getDrawable(drawable)).getBitmap());
    }

    @Test
    public void mainMenuOpensEachScreenRatesSharesAndShowsTheBanner() throws Exception {
        // Signing in first selects the sign-out icon checked below; the signed-out test sees the
        // login icon on the same view.
        user("alice");
        MainActivity main = start(MainActivity.class);
        shot(main, "main");
        // Here the banner view is a TextView reading "Ad".
        assertEquals("Ad", ((TextView) main.findViewById(R.id.adView)).getText().toString());
        assertTrue(shows(main.findViewById(R.id.sign_out), R.drawable.btn_sign_out));

        click(main, R.id.play);
        shot(next(PlayActivity.class), "play");
        click(main, R.id.play_offline);
        shot(next(PlayOfflineActivity.class), "play-offline");
        click(main, R.id.play_online);
        shot(next(PlayOnlineActivity.class), "play-online");
        click(main, R.id.leaderboard);
        next(LeaderboardActivity.class);

        click(main, R.id.rate_us);
        // Rate us opens a plain VIEW intent on the store address.
        Intent rate = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(STORE, rate.getDataString());

        click(main, R.id.share);
        // Share wraps the send intent in a chooser titled with play_with, and the inner intent's
        // text must carry the store address.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(main.getString(R.string.play_with), chooser.getStringExtra(Intent.EXTRA_TITLE));
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).contains(STORE));

        // With a user, this button signs out, finishes the menu and opens login; signed out, it
        // only opens login and the menu stays open, as the next test checks.
        click(main, R.id.sign_out);
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertTrue(main.isFinishing());
        next(LoginActivity.class);
    }

    @Test
    public void signedOutOrOfflineUsersAreTurnedAwayFromOnlineScreens() {
        MainActivity main = start(MainActivity.class);
        assertTrue(shows(main.findViewById(R.id.sign_out), R.drawable.btn_login_main));
        click(main, R.id.play_online);
        next(LoginActivity.class);
        click(main, R.id.leaderboard);
        next(LoginActivity.class);
        click(main, R.id.sign_out);
        next(LoginActivity.class);
        assertFalse(main.isFinishing());

        // With no active network and no user, the no_internet snackbar appears rather than the
        // login screen, so connectivity is checked before sign-in, and no screen is started at
        // all.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        click(main, R.id.play_online);
        assertSnackbar(main, main.getString(R.string.no_internet));
        click(main, R.id.leaderboard);
        assertSnackbar(main, main.getString(R.string.no_internet));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void soundButtonSwapsItsIconAndMutesTheSounds() {
        MainActivity main = start(MainActivity.class);
        List<ShadowMediaPlayer> played = new ArrayList<>();
        // Records every MediaPlayer created from here on, so the list size counts button sounds.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> played.add(shadow));
        assertTrue(shows(main.findViewById(R.id.sound), R.drawable.ic_sound_on));

        click(main, R.id.sound);
        assertTrue(shows(main.findViewById(R.id.sound), R.drawable.ic_sound_off));
        // A newly started MainActivity also reports muted, so the setting outlives the screen
        // instance.
        assertTrue(start(MainActivity.class).isSoundMuted());
        played.clear();
        click(main, R.id.rate_us);
        // While muted, a click creates no player at all.
        assertEquals(0, played.size());

        click(main, R.id.sound);
        assertTrue(shows(main.findViewById(R.id.sound), R.drawable.ic_sound_on));
        played.clear();
        click(main, R.id.rate_us);
        assertEquals(1, played.size());
        // 200 ms later the single player has reached END, the state a MediaPlayer enters after
        // release().
        idleFor(200);
        assertEquals(ShadowMediaPlayer.State.END, played.get(0).getState());
    }

    /** The rating dialog comes about half the time: asks until it shows. */
    private static Dialog ratingDialog(BaseActivity activity) {
        // Sixty tries: at one half per try, the chance that all of them fail is 2^-60.
        for (int i = 0; i < 60; i++) {
            // Resetting first stops a dialog left from an earlier try or test from being taken for
            // this one.
            ShadowDialog.reset();
            activity.showRatingDialog();
            idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                return dialog;
            }
        }
        throw new AssertionError("no rating dialog");
    }

    @Test
    public void ratingPromptOpensTheStoreClosesOrIsNeverShownAgain() {
        PlayOfflineActivity screen = start(PlayOfflineActivity.class);
        // Stars and OK both close the dialog and start the store VIEW intent.
        for (int button : new int[]{R.id.rating_stars, R.id.rating_ok}) {
            Dialog dialog = ratingDialog(screen);
            dialog.findViewById(button).performClick();
            assertFalse(dialog.isShowing());
            assertEquals(Intent.ACTION_VIEW, shadowOf(screen).getNextStartedActivity().getAction());
        }
        Dialog later = ratingDialog(screen);
        // Later closes the dialog and starts nothing.
        later.findViewById(R.id.rating_later).performClick();
        assertFalse(later.isShowing());
        assertNull(shadowOf(screen).getNextStartedActivity());

        // After Never, showRatingDialog must not show a dialog again; the loop below waits, for up
        // to 30 calls, until the screen's interstitialAd reference changes, which happens once an
        // ad is shown and a new one loaded.
        ratingDialog(screen).findViewById(R.id.rating_never).performClick();
        idle();
        InterstitialAd shown = screen.interstitialAd;
        for (int i = 0; i < 30 && screen.interstitialAd == shown; i++) {
            ShadowDialog.reset();
            screen.showRatingDialog();
            idle();
            assertNull(ShadowDialog.getLatestDialog());
        }
        assertNotNull(shown);
        assertNotNull(screen.interstitialAd);
        assertNotSame("an interstitial was shown and a new one loaded", shown, screen.interstitialAd);
    }

    @Test
    public void interstitialIsLoadedShownAndReloaded() {
        // Both the login screen and the offline menu load an interstitial as soon as they are
        // created.
        Activity[] screens = {start(LoginActivity.class), start(PlayOfflineActivity.class)};
        for (Activity screen : screens) {
            assertNotNull(((BaseActivity) screen).interstitialAd);
        }
        BaseActivity screen = (BaseActivity) screens[1];
        InterstitialAd first = screen.interstitialAd;
        // Showing the ad swaps in a newly loaded one, so the reference must change.
        screen.showInterstitialAd(false);
        idle();
        assertNotNull(screen.interstitialAd);
        assertNotSame(first, screen.interstitialAd);
    }
}
