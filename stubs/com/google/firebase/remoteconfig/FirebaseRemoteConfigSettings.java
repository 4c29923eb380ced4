/*
 * Stand-in for Firebase Remote Config, which is not served here: fetch settings. The app keeps
 * the defaults, so there is nothing to set.
 */
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {

    public static class Builder {
        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
