/*
 * Runnable that adds one provider's contribution to a LazySet while holding the set's monitor, so
 * it cannot interleave with other code that synchronizes on the same LazySet.
 */
package com.google.firebase.components;

import com.google.firebase.inject.Provider;

import java.util.Set;

/**
 * Adds to the LazySet under its lock so additions do not race.
 */
public final class LazySetAddTask implements Runnable {
  public final LazySet lazySet;
  public final Provider provider;

  public LazySetAddTask(LazySet lazySet, Provider provider) {
    this.lazySet = lazySet;
    this.provider = provider;
  }

  @Override // java.lang.Runnable
  public final void run() {
    Set set;
    LazySet lazySet = this.lazySet;
    Provider provider = this.provider;
    // obj starts as the provider itself and is replaced only on the resolved path.
    Object obj = provider;
    synchronized (lazySet) {
      // While lazySet.b is null the provider itself is stored in lazySet.a; otherwise it is resolved now and its
      // value is added to lazySet.b.
      if (lazySet.b == null) {
        set = lazySet.a;
      } else {
        set = lazySet.b;
        // get() runs inside the lock, so a slow provider holds up other code waiting on this
        // LazySet.
        obj = provider.get();
      }
      set.add(obj);
    }
  }
}
