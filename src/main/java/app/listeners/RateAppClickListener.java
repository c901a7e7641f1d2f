/*
 * Dismisses the rating dialog and opens the app's store listing through an ACTION_VIEW intent on a
 * web link. The system picks a store app or a browser to handle it.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.evvivan.tictactoeonlinemultiplayer.ui.BaseActivity;

public final class RateAppClickListener
  implements View.OnClickListener {
    public final BaseActivity activity;
    public final Dialog dialog;

    public RateAppClickListener(BaseActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        // Dismissed before the launch so the dialog is gone when the user comes back to this
        // activity.
        dialog.dismiss();
        activity.startActivity(
                new Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=com.example.tictactoeonlinemultiplayer")
        ));
    }

}
