/*
 * Wraps one AdMob interstitial that starts loading as soon as the object is built. The first
 * listener sets adLoaded once the ad is ready. ShowInterstial then either opens the preview
 * activity straight away when no ad is loaded, or shows the ad and swaps in a listener that passes
 * the close and failure events on to the caller. Because adLoaded is cleared after a show and
 * nothing here loads another ad, each instance shows at most one ad.
 */
package elvovik.lyricalvideomaker.videoeditor;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Base_am_interstial_new {

    public InterstitialAd interstitialAd;
    public SwInterstialListner interstialListner;
    public Context context;
    public static final String TAG = "Base_am_interstial";
    /**
     * Set true only by the construction-time onAdLoaded and cleared right after a show;
     * ShowInterstial reads it to pick its path.
     */
    public boolean adLoaded = false;


    public Base_am_interstial_new(Context context) {
        this.context = context;
        adLoaded = false;

        interstitialAd = new InterstitialAd(context);
        // The ad unit id comes from the admob_init string resource.
        interstitialAd.setAdUnitId(context.getResources().getString(R.string.admob_init));
        // The request is tagged for child-directed treatment.
        AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();

        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                if (interstitialAd.isLoaded()) {
                    adLoaded = true;
                }
            }
        });


    }

    // Opens the preview directly when no ad is ready, otherwise shows the ad
    public void ShowInterstial(SwInterstialListner interstialListner) {
        this.interstialListner = interstialListner;

        // On this path the caller's listener is stored but never called; the preview opens without
        // any callback.
        if (!adLoaded) {
            Intent intent = new Intent(context, xmakerlyricalPreviewVideo_Activity.class);
            context.startActivity(intent);

        } else {
            interstitialAd.show();

            // Replaces the loading listener after show(), so close and failure events now reach
            // the stored SwInterstialListner, and each is null-checked first.
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    SwInterstialListner listener = Base_am_interstial_new.this.interstialListner;
                    if (null != listener) {
                        listener.onAdCloseClick();
                    }
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                    SwInterstialListner listener = Base_am_interstial_new.this.interstialListner;
                    if (null != listener) {
                        listener.onAdFailedClick();
                    }
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                }
            });
            // Cleared so a second call opens the preview instead of showing the same ad again.
            adLoaded = false;
        }
    }
}
