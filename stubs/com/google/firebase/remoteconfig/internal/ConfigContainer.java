// Stand-in for Firebase Remote Config (firebase-config): no server is fetched; values are the app's own defaults, read from the defaults XML resource.
package com.google.firebase.remoteconfig.internal;

/** A set of config values. */
public final class ConfigContainer {
}
