// Stand-in for Firebase internals (firebase-components / firebase-crashlytics / firebase-sessions): called members only; no Firebase service exists here.
package com.google.firebase.sessions;

/** Sends session events; there is nowhere to send them here. */
public final class EventGDTLogger {
}
