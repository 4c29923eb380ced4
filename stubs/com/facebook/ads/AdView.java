/*
 * Stand-in for Facebook Audience Network, which is not served here. No ad network: each load
 * reports onError on the main thread after loadAd has returned, and the view stays empty.
 */
package com.facebook.ads;

import android.content.Context;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout implements Ad {
    private AdListener adListener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        AdError.noFillLater(this, () -> adListener);
    }
}
