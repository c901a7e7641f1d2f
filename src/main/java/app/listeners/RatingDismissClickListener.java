/*
 * Turns off future rating prompts when the user declines. It writes showRating=false to the
 * private PRE preferences, closes the dialog and requests an interstitial ad.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.evvivan.tictactoeonlinemultiplayer.ui.BaseActivity;

public final class RatingDismissClickListener
  implements View.OnClickListener {
    public final BaseActivity activity;
    public final Dialog dialog;

    public RatingDismissClickListener(BaseActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        // Stores showRating as false in the private PRE preferences.
        SharedPreferences.Editor edit = activity.getSharedPreferences("PRE", Context.MODE_PRIVATE).edit();
        edit.putBoolean("showRating", false);
        // apply writes to disk in the background, but the in-memory preferences change at once, so
        // a read right after already sees false.
        edit.apply();
        dialog.dismiss();
        activity.showInterstitialAd(true);
    }
}
