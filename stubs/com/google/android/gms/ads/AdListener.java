/*
 * Stand-in for Google Mobile Ads (AdMob), which is not served here. There is no ad network:
 * every load fails (see AdView and InterstitialAd).
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }
}
