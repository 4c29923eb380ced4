/*
 * Holds one shared interstitial from the Facebook ads library and adds banners to layouts.
 * LoadFbIntrestitialAds replaces the shared ad and starts loading it. ShowFbIntrestitialAds later
 * shows that ad if it has loaded and reports through callback once it is dismissed, or calls
 * callback2 at once if it has not. Load must therefore run before Show for an ad to appear.
 * ShowFbBannerAds is independent of both.
 */
package elvovik.lyricalvideomaker.videoeditor;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

/**
 * Facebook ads: one interstitial loaded ahead and shown on demand, and banners.
 */
public class xmakerlyricalAdmob_Utils {

    public interface MyListener {
        /** The interstitial was shown and closed. */
        void callback(String status);

        /** No interstitial was ready; the caller moves on at once. */
        void callback2(String status);
    }

    public static InterstitialAd fbInterstitialAd;

    public static void LoadFbIntrestitialAds(Activity activity, String placementId) {
        // Each call discards the previous instance, so only the placement loaded last can be
        // shown.
        fbInterstitialAd = new InterstitialAd(activity, placementId);
        fbInterstitialAd.loadAd();
    }

    public static void ShowFbIntrestitialAds(Activity activity, MyListener listener, String status) {
        // A null field (never loaded) and an ad still loading both go straight to callback2, so
        // the caller never waits on an ad.
        if (fbInterstitialAd == null || !fbInterstitialAd.isAdLoaded()) {
            listener.callback2(status);
            return;
        }
        // The listener is attached at show time, so this call's listener and status reach the
        // dismissal callback.
        fbInterstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                listener.callback(status);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        fbInterstitialAd.show();
    }

    public static void ShowFbBannerAds(Activity activity, RelativeLayout layout) {
        // The banner's placement id comes from the fb_banner string resource, and the banner is
        // the 50 dp tall size.
        AdView adView = new AdView(activity, activity.getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
        layout.addView(adView);
        adView.loadAd();
    }

    /**
     * Registers this device with the ad library so that it receives test ads.
     */
    public static void addTestDevice() {
        AdSettings.addTestDevice("5F24FF91391A29CE6D7855DCCE2C524B");
    }
}
