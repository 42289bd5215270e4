// Stand-in for Firebase internals (firebase-components / firebase-crashlytics / firebase-sessions): called members only; no Firebase service exists here.
package com.google.firebase.crashlytics.internal;

/** Native crash reporting; none exists here. */
public interface CrashlyticsNativeComponent {
}
