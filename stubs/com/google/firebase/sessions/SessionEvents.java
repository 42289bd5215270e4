// Stand-in for Firebase internals (firebase-components / firebase-crashlytics / firebase-sessions): called members only; no Firebase service exists here.
package com.google.firebase.sessions;

public final class SessionEvents {
    public static final SessionEvents INSTANCE = new SessionEvents();
    /** Turns an event into text. */
    public static final Encoder SESSION_EVENT_ENCODER = new Encoder();

    public static final class Encoder {
        /**
         * Returns only String.valueOf(event), not the library encoder's JSON of the event's
         * fields.
         */
        public String encode(SessionEvent event) {
            return String.valueOf(event);
        }
    }
}
