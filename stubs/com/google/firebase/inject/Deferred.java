// Stand-in for Firebase internals (firebase-components / firebase-crashlytics / firebase-sessions): called members only; no Firebase service exists here.
package com.google.firebase.inject;

/** A value that may become available later. */
public interface Deferred<T> {
    /**
     * Lacks Firebase's whenAvailable method.
     */
    interface DeferredHandler<T> {
        /** Called with the provider once the value is available. */
        void handle(Provider<T> provider);
    }
}
