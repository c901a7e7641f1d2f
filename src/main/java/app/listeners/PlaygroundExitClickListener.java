package app.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.evvivan.tictactoeonlinemultiplayer.ui.PlaygroundActivity;

import kotlin.jvm.internal.Intrinsics;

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
        Dialog dialog = this.dialog;
        Activity activity = this.activity;
        int i = PlaygroundActivity.DEFAULT_VALUE;

        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Dismissed before finishing so the dialog's window does not outlive the activity.
        dialog.dismiss();
        activity.finish();
    }
}
