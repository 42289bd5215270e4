// Stand-in for Firebase internals (firebase-components / firebase-crashlytics / firebase-sessions): called members only; no Firebase service exists here.
package com.google.firebase.components;

import com.google.firebase.inject.Provider;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** A container over the providers a component may use, keyed by Class or Qualified. */
public final class RestrictedComponentContainer implements ComponentContainer {
    private final Map<Object, Provider<?>> providers;

    public RestrictedComponentContainer(Map<Object, Provider<?>> providers) {
        this.providers = providers;
    }

    @SuppressWarnings("unchecked")
    public <T> T get(Class<T> type) {
        Provider<T> provider = getProvider(type);
        return provider == null ? null : provider.get();
    }

    @SuppressWarnings("unchecked")
    public <T> Provider<T> getProvider(Class<T> type) {
        return (Provider<T>) providers.get(type);
    }

    public Object get(Qualified<?> qualified) {
        Provider<?> provider = providers.get(qualified);
        return provider == null ? null : provider.get();
    }

    @Override
    public <T> Set<T> setOf(Class<T> type) {
        T value = get(type);
        return value == null ? Collections.emptySet() : new HashSet<>(Collections.singleton(value));
    }
}
