/*
 * Stand-in for Google Mobile Ads (AdMob), which is not served here: an ad request and its builder.
 * With no ad network to send them to, test devices and targeting are not kept.
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Supplier;

public class AdRequest {
    /** The code that a load reports when the network has no ad to give. */
    public static final int ERROR_CODE_NO_FILL = 3;

    /**
     * No ad network: the load fails on the main thread once the caller's turn is over, told to
     * the listener set by then.
     */
    void failLater(Supplier<AdListener> listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            AdListener current = listener.get();
            if (current != null) {
                current.onAdFailedToLoad(ERROR_CODE_NO_FILL);
            }
        });
    }

    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public Builder tagForChildDirectedTreatment(boolean childDirected) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
