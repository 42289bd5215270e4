/*
 * Runnable that carries one of two deferred actions, picked by kind. Kind 0 completes an
 * OptionalProvider: it installs the supplied provider as the delegate and passes it to whichever
 * handler was waiting. Any other kind delivers an Event to the EventHandler held as the key of a
 * map entry. Packaging the work as a Runnable lets the caller choose the thread or executor that
 * runs it.
 */
package com.google.firebase.components;

import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import java.util.Map;

/**
 * Runnable whose kind picks the action; target and argument must match the types that branch casts.
 */
public final class RunnableDispatcher implements Runnable {
  public final int kind;
  public final Object target;
  public final Object argument;

  /**
   * Mind the parameter order: target comes first, kind second and argument last.
   */
  public RunnableDispatcher(Object obj, int kind, Object obj2) {
    this.kind = kind;
    this.target = obj;
    this.argument = obj2;
  }

  @Override // java.lang.Runnable
  public final void run() {
    switch (this.kind) {
      case 0:
        OptionalProvider optionalProvider = (OptionalProvider) this.target;
        Provider provider = (Provider) this.argument;
        // A second provide() throws before anything is changed.
        if (optionalProvider.delegate != OptionalProvider.EMPTY_PROVIDER) {
          throw new IllegalStateException("provide() can be called only once.");
        }
        Deferred.DeferredHandler deferredHandler = null;
        // The handler is taken out and cleared under the lock but called after it, so it runs at
        // most once and outside the lock.
        synchronized (optionalProvider) {
          Deferred.DeferredHandler deferredHandler2 = optionalProvider.handler;
          optionalProvider.handler = null;
          optionalProvider.delegate = provider;
          deferredHandler = deferredHandler2;
        }
        deferredHandler.handle(provider);
        return;
      default:
        // Only the entry's key is used; its value is ignored here.
        Map.Entry entry = (Map.Entry) this.target;
        Event event = (Event) this.argument;
        ((EventHandler) entry.getKey()).handle(event);
        return;
    }
  }
}
