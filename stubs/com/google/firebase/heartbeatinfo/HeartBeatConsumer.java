// Stand-in for Firebase internals (firebase-components / firebase-crashlytics / firebase-sessions): called members only; no Firebase service exists here.
package com.google.firebase.heartbeatinfo;

/** Marks a component that wants heartbeats recorded. */
public interface HeartBeatConsumer {
}
