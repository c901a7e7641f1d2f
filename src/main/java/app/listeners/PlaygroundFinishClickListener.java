/*
 * Finishes the playground screen on click, with no dialog to dismiss and no sound, returning to
 * the activity beneath it.
 */
package app.listeners;

import android.view.View;

import com.evvivan.tictactoeonlinemultiplayer.ui.PlaygroundActivity;

public final class PlaygroundFinishClickListener
  implements View.OnClickListener {
    public final PlaygroundActivity activity;

    public PlaygroundFinishClickListener(PlaygroundActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
