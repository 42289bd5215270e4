// Stand-in for Firebase internals (firebase-components / firebase-crashlytics / firebase-sessions): called members only; no Firebase service exists here.
package com.google.firebase.events;

/** An event of a given type with its payload. */
public final class Event<T> {
    private final Class<T> type;
    private final T payload;

    /**
     * Lacks Firebase's getType and getPayload.
     */
    public Event(Class<T> type, T payload) {
        this.type = type;
        this.payload = payload;
    }
}
