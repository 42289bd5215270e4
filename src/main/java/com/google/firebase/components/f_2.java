package com.google.firebase.components;

import com.google.firebase.inject.Provider;

import java.util.Set;

/**
 * Adds to the LazySet under its lock so additions do not race.
 */
public final class f_2 implements Runnable {
  public final LazySet a;
  public final Provider b;

  public f_2(LazySet lazySet, Provider provider) {
    this.a = lazySet;
    this.b = provider;
  }

  @Override // java.lang.Runnable
  public final void run() {
    Set set;
    LazySet lazySet = this.a;
    Provider provider = this.b;
    Object obj = provider;
    synchronized (lazySet) {
      // While b is null the provider itself is stored in a; otherwise it is resolved now and its
      // value is added to b.
      if (lazySet.b == null) {
        set = lazySet.a;
      } else {
        set = lazySet.b;
        obj = provider.get();
      }
      set.add(obj);
    }
  }
}
