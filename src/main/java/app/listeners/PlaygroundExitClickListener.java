/*
 * Dismisses the given dialog and then finishes the playground screen; dismissing first detaches
 * the dialog's window before its activity is destroyed.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.evvivan.tictactoeonlinemultiplayer.ui.PlaygroundActivity;

public final class PlaygroundExitClickListener
  implements View.OnClickListener {
    public final Dialog dialog;
    public final PlaygroundActivity activity;

    public PlaygroundExitClickListener(Dialog dialog, PlaygroundActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        activity.finish();
    }
}
