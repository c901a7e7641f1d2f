/*
 * Receives the callback fired when the Google Mobile Ads library finishes initializing, and
 * ignores it; the shared INSTANCE lets callers reuse one no-op listener.
 */
package app.listeners;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class BaseActivityEventListener
  implements OnInitializationCompleteListener {

    public static final BaseActivityEventListener INSTANCE = new BaseActivityEventListener();

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
