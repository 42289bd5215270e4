// Stand-in for Firebase internals (firebase-components / firebase-crashlytics / firebase-sessions): called members only; no Firebase service exists here.
package com.google.firebase.components;

import com.google.firebase.inject.Provider;

import java.util.Set;

/** A set of components read from providers on first use; until then new providers wait in a. */
public final class LazySet<T> {
    public final Set<Provider<T>> a;
    public volatile Set<T> b;

    public LazySet(Set<Provider<T>> providers) {
        this.a = providers;
    }
}
