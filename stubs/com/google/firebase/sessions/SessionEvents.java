// Stand-in for Firebase internals (firebase-components / firebase-crashlytics / firebase-sessions): called members only; no Firebase service exists here.
package com.google.firebase.sessions;

public final class SessionEvents {
    public static final SessionEvents a = new SessionEvents();
    /** Turns an event into text. */
    public static final Encoder b = new Encoder();

    public static final class Encoder {
        public String b(SessionEvent event) {
            return String.valueOf(event);
        }
    }
}
