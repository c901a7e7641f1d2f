package com.google.android.gms.ads.initialization;

/** Stand-in for Google Mobile Ads (an ad service, not served here): the initialization status. */
public final class InitializationStatus {
}
