/*
 * Stand-in for Facebook Audience Network, which is not served here: what an interstitial tells,
 * besides its load, of being shown and closed.
 */
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
