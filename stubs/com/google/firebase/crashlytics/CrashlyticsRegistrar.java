// Stand-in for Firebase internals (firebase-components / firebase-crashlytics / firebase-sessions): called members only; no Firebase service exists here.
package com.google.firebase.crashlytics;

import com.google.firebase.components.ComponentContainer;

/** Registers crash reporting; there is none in this stand-in. */
public final class CrashlyticsRegistrar {
    /** Builds the crash-reporting component: none is available here. */
    public static Object buildCrashlytics(CrashlyticsRegistrar registrar, ComponentContainer container) {
        return null;
    }
}
