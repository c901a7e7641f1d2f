/*
 * Mobile Ads initialization callback for the offline play screen; it does nothing with the status
 * and keeps no state.
 */
package app.listeners;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class PlayOfflineAdListener implements OnInitializationCompleteListener {
    public static final PlayOfflineAdListener INSTANCE = new PlayOfflineAdListener();

    @Override
    public final void onInitializationComplete(InitializationStatus event) {
    }
}
