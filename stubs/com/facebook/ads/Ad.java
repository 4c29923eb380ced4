/*
 * Stand-in for Facebook Audience Network, which is not served here: an ad that a listener hears of.
 */
package com.facebook.ads;

public interface Ad {
}
