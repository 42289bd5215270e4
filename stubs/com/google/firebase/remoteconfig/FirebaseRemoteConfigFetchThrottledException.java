// Stand-in for Firebase Remote Config (firebase-config): no server is fetched; values are the app's own defaults, read from the defaults XML resource.
package com.google.firebase.remoteconfig;

/** A fetch refused because fetches came too often. */
public class FirebaseRemoteConfigFetchThrottledException extends FirebaseRemoteConfigException {
    /**
     * Lacks Firebase's throttle end time.
     */
    public FirebaseRemoteConfigFetchThrottledException(String message) {
        super(message);
    }
}
