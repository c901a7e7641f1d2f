/*
 * Dismisses the given dialog and then calls the activity's showInterstitialAd with true; both the
 * dialog and the activity are fixed at construction.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.evvivan.tictactoeonlinemultiplayer.ui.BaseActivity;

public final class DialogDismissRateListener
  implements View.OnClickListener {
    public final Dialog dialog;
    public final BaseActivity activity;

    public DialogDismissRateListener(Dialog dialog, BaseActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        dialog.dismiss();
        activity.showInterstitialAd(true);
    }
}
