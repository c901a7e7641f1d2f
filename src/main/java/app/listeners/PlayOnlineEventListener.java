/*
 * No-op receiver for the ads initialization-complete callback, shared through the single INSTANCE
 * so each registration reuses the same object.
 */
package app.listeners;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class PlayOnlineEventListener
  implements OnInitializationCompleteListener {
    public static final PlayOnlineEventListener INSTANCE = new PlayOnlineEventListener();

    @Override
    public final void onInitializationComplete(InitializationStatus it) {
    }
}
