package app.listeners;

import com.evvivan.tictactoeonlinemultiplayer.ui.BaseActivity;
import com.evvivan.tictactoeonlinemultiplayer.ui.PlaygroundActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PlaygroundHideBarsRunnable
  implements Runnable {
    public final PlaygroundActivity activity;

    public PlaygroundHideBarsRunnable(PlaygroundActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        BaseActivity activity = this.activity;
        int i = PlaygroundActivity.DEFAULT_VALUE;

        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Requests an interstitial with false, whereas the click listeners pass true.
        activity.showInterstitialAd(false);
    }
}
