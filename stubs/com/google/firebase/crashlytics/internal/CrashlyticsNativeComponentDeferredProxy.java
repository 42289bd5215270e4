// Stand-in for Firebase internals (firebase-components / firebase-crashlytics / firebase-sessions): called members only; no Firebase service exists here.
package com.google.firebase.crashlytics.internal;

import java.util.concurrent.atomic.AtomicReference;

/** Holds the native component once it arrives. */
public final class CrashlyticsNativeComponentDeferredProxy {
    /** The files of a session that has none. */
    public static final NativeSessionFileProvider c = new NativeSessionFileProvider() {
    };

    public final AtomicReference<CrashlyticsNativeComponent> b = new AtomicReference<>();
}
