package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads (an ad service, not served here): told what happens to a full-screen ad. */
public abstract class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }
}
