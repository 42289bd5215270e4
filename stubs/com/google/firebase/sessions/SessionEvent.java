// Stand-in for Firebase internals (firebase-components / firebase-crashlytics / firebase-sessions): called members only; no Firebase service exists here.
package com.google.firebase.sessions;

/** One app-session event. */
public final class SessionEvent {
}
