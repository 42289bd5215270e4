// Stand-in for Firebase internals (firebase-components / firebase-crashlytics / firebase-sessions): called members only; no Firebase service exists here.
package com.google.firebase.components;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

/** A provider whose value may arrive later; the handler is told when it does. */
public final class OptionalProvider<T> implements Provider<T> {
    /** Stands in until the real provider arrives; it gives nothing. */
    public static final Provider EMPTY_PROVIDER = () -> null;

    public Deferred.DeferredHandler<T> handler;
    public volatile Provider<T> delegate;

    public OptionalProvider(Deferred.DeferredHandler<T> handler, Provider<T> provider) {
        this.handler = handler;
        this.delegate = provider;
    }

    /**
     * Unlike Firebase's, it is no Deferred, so handler is never called here.
     */
    @Override
    public T get() {
        return delegate.get();
    }
}
