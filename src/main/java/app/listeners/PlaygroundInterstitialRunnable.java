/*
 * Lets the playground's interstitial-ad request run later as a Runnable, calling into the
 * PlaygroundActivity it holds.
 */
package app.listeners;

import com.evvivan.tictactoeonlinemultiplayer.ui.PlaygroundActivity;

public final class PlaygroundInterstitialRunnable
  implements Runnable {
    /**
     * This is a strong reference, so the activity stays reachable for as long as this runnable is
     * pending.
     */
    public final PlaygroundActivity activity;

    public PlaygroundInterstitialRunnable(PlaygroundActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Requests an interstitial with false, whereas the click listeners pass true.
        activity.showInterstitialAd(false);
    }
}
