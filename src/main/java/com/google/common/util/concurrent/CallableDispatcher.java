/*
 * Implements Callable with two behaviours chosen by kind. Kind 0 runs a wrapped Callable under a
 * temporary thread name, and any other kind saves the two fetch values of a
 * FirebaseRemoteConfigSettings into the remote config's metadata preferences. The result of the
 * wrapped call passes straight through for kind 0; the result is null otherwise.
 */
package com.google.common.util.concurrent;

import com.google.common.base.Supplier;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;

import java.util.concurrent.Callable;

/**
 * Callable whose behaviour is chosen by kind; the types target and argument must hold depend on that
 * kind.
 */
public final class CallableDispatcher implements Callable {
  public final int kind;
  public final Object target;
  public final Object argument;

  /**
   * The constructor takes the target as a FirebaseRemoteConfig, which is the type the default
   * branch casts it back to.
   */
  public CallableDispatcher(FirebaseRemoteConfig firebaseRemoteConfig, int kind, Object obj) {
    this.kind = kind;
    this.target = firebaseRemoteConfig;
    this.argument = obj;
  }

  @Override // java.util.concurrent.Callable
  public final Object call() throws Exception {
    switch (this.kind) {
      case 0:
        Supplier supplier = (Supplier) this.target;
        Callable callable = (Callable) this.argument;
        // Kind 0 runs the wrapped callable under the name from the supplier, then restores the
        // earlier name.
        Thread currentThread = Thread.currentThread();
        String name = currentThread.getName();
        // The new name comes from the supplier at call time, not at construction.
        boolean renamed = trySetName((String) supplier.get(), currentThread);
        try {
          return callable.call();
        } finally {
          // The finally block also restores the name when the call throws, and only when the
          // rename reported success.
          if (renamed) {
            trySetName(name, currentThread);
          }
        }
      default:
        FirebaseRemoteConfig firebaseRemoteConfig = (FirebaseRemoteConfig) this.target;
        FirebaseRemoteConfigSettings firebaseRemoteConfigSettings = (FirebaseRemoteConfigSettings) this.argument;
        ConfigMetadataClient configMetadataClient = firebaseRemoteConfig.i;
        // The two settings are written together under the lock; commit() writes them synchronously
        // before null is returned.
        synchronized (configMetadataClient.b) {
          // Example: settings holding 60 and 3600 store 60 under fetch_timeout_in_seconds and 3600
          // under minimum_fetch_interval_in_seconds.
          configMetadataClient.a.edit().putLong("fetch_timeout_in_seconds", firebaseRemoteConfigSettings.a).putLong("minimum_fetch_interval_in_seconds", firebaseRemoteConfigSettings.b).commit();
        }
        return null;
    }
  }

  // Guava's Callables.trySetName, which is private there: renames the thread unless a security
  // manager forbids it, and tells whether it did.
  private static boolean trySetName(String threadName, Thread currentThread) {
    try {
      currentThread.setName(threadName);
      return true;
    } catch (SecurityException e) {
      return false;
    }
  }
}
