/*
 * Combines two deferred handlers into one, so a single handle call gives the same provider to both
 * in a fixed order.
 */
package com.google.firebase.components;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

/**
 * Passes one provider to two handlers in turn.
 */
public final class DeferredHandlerChain implements Deferred.DeferredHandler {
  public final Deferred.DeferredHandler first;
  public final Deferred.DeferredHandler second;

  /**
   * Argument order sets call order: deferredHandler runs first and deferredHandler2 second.
   */
  public DeferredHandlerChain(Deferred.DeferredHandler deferredHandler, Deferred.DeferredHandler deferredHandler2) {
    this.first = deferredHandler;
    this.second = deferredHandler2;
  }

  @Override // com.google.firebase.inject.Deferred.DeferredHandler
  public final void handle(Provider provider) {
    // first runs before second; if first throws, second is not called.
    this.first.handle(provider);
    this.second.handle(provider);
  }
}
