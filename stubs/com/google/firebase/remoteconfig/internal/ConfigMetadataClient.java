// Stand-in for Firebase Remote Config (firebase-config): no server is fetched; values are the app's own defaults, read from the defaults XML resource.
package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

/** Where fetch settings and fetch status are kept. */
public final class ConfigMetadataClient {
    public final SharedPreferences a;
    /** Guards writes to a. */
    public final Object b = new Object();

    public ConfigMetadataClient(SharedPreferences preferences) {
        this.a = preferences;
    }
}
