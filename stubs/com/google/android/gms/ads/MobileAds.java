package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Stand-in for Google Mobile Ads (an ad service, not served here): ads initialization. */
public final class MobileAds {

    private MobileAds() {
    }

    /** Initializes ads, then tells the listener. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Calls back at once, in this stub; the real SDK calls back asynchronously.
        listener.onInitializationComplete(new InitializationStatus());
    }
}
