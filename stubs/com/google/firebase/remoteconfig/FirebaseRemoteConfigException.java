// Stand-in for Firebase Remote Config (firebase-config): no server is fetched; values are the app's own defaults, read from the defaults XML resource.
package com.google.firebase.remoteconfig;

import com.google.firebase.FirebaseException;

public class FirebaseRemoteConfigException extends FirebaseException {
    /**
     * Lacks Firebase's getCode and error code.
     */
    public FirebaseRemoteConfigException(String message) {
        super(message);
    }
}
