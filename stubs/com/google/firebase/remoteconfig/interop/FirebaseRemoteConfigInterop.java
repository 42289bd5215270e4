// Stand-in for Firebase internals (firebase-components / firebase-crashlytics / firebase-sessions): called members only; no Firebase service exists here.
package com.google.firebase.remoteconfig.interop;

import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener;

/** Lets crash reporting hear about config rollouts. */
public interface FirebaseRemoteConfigInterop {
    void registerRolloutsStateSubscriber(CrashlyticsRemoteConfigListener listener);
}
