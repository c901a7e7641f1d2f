/*
 * Ignores the ads initialization-complete callback; callers pass the one static INSTANCE rather
 * than creating a new listener each time.
 */
package app.listeners;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class PlayOnlineOptionsEventListener
  implements OnInitializationCompleteListener {
    public static final PlayOnlineOptionsEventListener INSTANCE = new PlayOnlineOptionsEventListener();

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
