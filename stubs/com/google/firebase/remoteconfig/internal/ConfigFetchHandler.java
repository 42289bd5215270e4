// Stand-in for Firebase Remote Config (firebase-config): no server is fetched; values are the app's own defaults, read from the defaults XML resource.
package com.google.firebase.remoteconfig.internal;

/** Would fetch config from the server; this stand-in has no server, it only keeps the metadata. */
public final class ConfigFetchHandler {
    public final ConfigMetadataClient h;

    public ConfigFetchHandler(ConfigMetadataClient metadataClient) {
        this.h = metadataClient;
    }

    /** The outcome of one fetch. */
    public static final class FetchResponse {
    }
}
