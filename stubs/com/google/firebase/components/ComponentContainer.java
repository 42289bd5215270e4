// Stand-in for Firebase internals (firebase-components / firebase-crashlytics / firebase-sessions): called members only; no Firebase service exists here.
package com.google.firebase.components;

import java.util.Set;

/** Looks up components. */
public interface ComponentContainer {
    /** Every component registered for the type. */
    <T> Set<T> setOf(Class<T> type);
}
