package com.google.android.gms.ads.initialization;

/** Stand-in for Google Mobile Ads (an ad service, not served here): told when ads are initialized. */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
