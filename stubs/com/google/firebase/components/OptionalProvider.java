// Stand-in for Firebase internals (firebase-components / firebase-crashlytics / firebase-sessions): called members only; no Firebase service exists here.
package com.google.firebase.components;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

/** A provider whose value may arrive later; the handler is told when it does. */
public final class OptionalProvider<T> implements Provider<T> {
    /** Stands in until the real provider arrives; it gives nothing. */
    public static final Provider d = () -> null;

    public Deferred.DeferredHandler<T> a;
    public volatile Provider<T> b;

    public OptionalProvider(Deferred.DeferredHandler<T> handler, Provider<T> provider) {
        this.a = handler;
        this.b = provider;
    }

    @Override
    public T get() {
        return b.get();
    }
}
