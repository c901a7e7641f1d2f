package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.evvivan.tictactoeonlinemultiplayer.ui.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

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
        Dialog dialog = this.dialog;

        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        BaseActivity activity = this.activity;
        int i = BaseActivity.DEFAULT_VALUE;

        Intrinsics.checkNotNullParameter(activity, "this$0");

        // Closes the dialog and requests an interstitial, leaving the showRating preference
        // untouched.
        dialog.dismiss();
        activity.showInterstitialAd(true);
    }
}
