/*
 * Mobile Ads initialization callback that ignores the completion status; having no state, it is
 * shared through INSTANCE.
 */
package app.listeners;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MainAdListener implements OnInitializationCompleteListener {
    public static final MainAdListener INSTANCE = new MainAdListener();

    @Override
    public final void onInitializationComplete(InitializationStatus event) {
    }
}
