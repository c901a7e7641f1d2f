package com.google.android.gms.ads.interstitial;

/** Stand-in for Google Mobile Ads (an ad service, not served here): told when an interstitial is loaded. */
public abstract class InterstitialAdLoadCallback {

    public void onAdLoaded(InterstitialAd ad) {
    }
}
