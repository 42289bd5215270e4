package com.google.firebase.components;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

/**
 * Passes one provider to two handlers in turn.
 */
public final class i_2 implements Deferred.DeferredHandler {
  public final Deferred.DeferredHandler b;
  public final Deferred.DeferredHandler c;

  public i_2(Deferred.DeferredHandler deferredHandler, Deferred.DeferredHandler deferredHandler2) {
    this.b = deferredHandler;
    this.c = deferredHandler2;
  }

  @Override // com.google.firebase.inject.Deferred.DeferredHandler
  public final void h(Provider provider) {
    // b runs before c; if b throws, c is not called.
    this.b.h(provider);
    this.c.h(provider);
  }
}
