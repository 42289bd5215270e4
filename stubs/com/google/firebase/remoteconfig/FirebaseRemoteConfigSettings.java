// Stand-in for Firebase Remote Config (firebase-config): no server is fetched; values are the app's own defaults, read from the defaults XML resource.
package com.google.firebase.remoteconfig;

public final class FirebaseRemoteConfigSettings {
    /** Fetch timeout, in seconds. */
    public final long a;
    /** Minimum interval between fetches, in seconds. */
    public final long b;

    private FirebaseRemoteConfigSettings(Builder builder) {
        this.a = builder.fetchTimeoutInSeconds;
        this.b = builder.minimumFetchIntervalInSeconds;
    }

    /**
     * Lacks setFetchTimeoutInSeconds, so the timeout stays 60.
     */
    public static final class Builder {
        private long fetchTimeoutInSeconds = 60;
        private long minimumFetchIntervalInSeconds = 12 * 3600;

        /**
         * Takes negative seconds, which Firebase rejects.
         */
        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            this.minimumFetchIntervalInSeconds = seconds;
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings(this);
        }
    }
}
