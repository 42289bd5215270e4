// Stand-in for Firebase internals (firebase-components / firebase-crashlytics / firebase-sessions): called members only; no Firebase service exists here.
package com.google.firebase.components;

/** Builds a component from the container's other components. */
public interface ComponentFactory<T> {
    T create(ComponentContainer container);
}
