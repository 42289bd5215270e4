/*
 * Holds the entering and exiting fragment operations and a view map. run() only checks that the
 * map and both operations' fragments are non-null, and throws from the first check that fails.
 */
package app.fragment;

import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.SpecialEffectsController;
import kotlin.jvm.internal.Intrinsics;

public final class TransitionRunnable implements Runnable {
  public final SpecialEffectsController.Operation inOperation;
  public final SpecialEffectsController.Operation outOperation;
  public final ArrayMap lastInViews;

  public TransitionRunnable(
      SpecialEffectsController.Operation inOperation,
      SpecialEffectsController.Operation outOperation,
      boolean isPop,
      ArrayMap lastInViews) {
    this.inOperation = inOperation;
    this.outOperation = outOperation;
    this.lastInViews = lastInViews;
  }

  @Override
  public final void run() {
    Intrinsics.checkNotNullParameter(this.lastInViews, "$lastInViews");
    // getFragment is called on both operations, so a null operation throws before the fragment
    // checks run.
    Fragment inFragment = inOperation.getFragment();
    Fragment outFragment = outOperation.getFragment();
    Intrinsics.checkNotNullParameter(inFragment, "inFragment");
    Intrinsics.checkNotNullParameter(outFragment, "outFragment");
  }
}
