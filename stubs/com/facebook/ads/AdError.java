/*
 * Stand-in for Facebook Audience Network, which is not served here: why a load failed.
 */
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Supplier;

public class AdError {
    public static final AdError NO_FILL = new AdError();

    /**
     * No ad network: the load of ad fails on the main thread once the caller's turn is over, told
     * to the listener set by then.
     */
    static void noFillLater(Ad ad, Supplier<? extends AdListener> listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            AdListener current = listener.get();
            if (current != null) {
                current.onError(ad, NO_FILL);
            }
        });
    }
}
