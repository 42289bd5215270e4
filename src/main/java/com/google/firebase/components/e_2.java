package com.google.firebase.components;

import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import java.util.Map;

/**
 * Runnable whose kind in a picks the action; b and c must match the types that branch casts.
 */
public final class e_2 implements Runnable {
  public final int a;
  public final Object b;
  public final Object c;

  public e_2(Object obj, int kind, Object obj2) {
    this.a = kind;
    this.b = obj;
    this.c = obj2;
  }

  @Override // java.lang.Runnable
  public final void run() {
    switch (this.a) {
      case 0:
        OptionalProvider optionalProvider = (OptionalProvider) this.b;
        Provider provider = (Provider) this.c;
        // A second provide() throws before anything is changed.
        if (optionalProvider.b != OptionalProvider.d) {
          throw new IllegalStateException("provide() can be called only once.");
        }
        Deferred.DeferredHandler deferredHandler = null;
        // The handler is taken out and cleared under the lock but called after it, so it runs at
        // most once and outside the lock.
        synchronized (optionalProvider) {
          Deferred.DeferredHandler deferredHandler2 = optionalProvider.a;
          optionalProvider.a = null;
          optionalProvider.b = provider;
          deferredHandler = deferredHandler2;
        }
        deferredHandler.h(provider);
        return;
      default:
        Map.Entry entry = (Map.Entry) this.b;
        Event event = (Event) this.c;
        ((EventHandler) entry.getKey()).a(event);
        return;
    }
  }
}
