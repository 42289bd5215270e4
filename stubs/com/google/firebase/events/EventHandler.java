// Stand-in for Firebase internals (firebase-components / firebase-crashlytics / firebase-sessions): called members only; no Firebase service exists here.
package com.google.firebase.events;

public interface EventHandler<T> {
    void handle(Event<T> event);
}
