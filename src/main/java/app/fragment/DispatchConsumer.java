/*
 * Delivers one host callback to fragment code, with kind fixing both the target's type and the
 * param's type. Kind 0 passes a Configuration and kind 1 a multi-window change to a fragment
 * manager. Any other kind makes the activity's fragment controller note that its state is not
 * saved.
 */
package app.fragment;

import android.content.res.Configuration;

import androidx.core.app.MultiWindowModeChangedInfo;
import androidx.core.util.Consumer;

import app.fragment.internal.FragmentActivity;
import app.fragment.internal.FragmentManager;

public final class DispatchConsumer implements Consumer {
  public final int kind;
  public final Object target;

  public DispatchConsumer(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void accept(Object param) {
    switch (kind) {
      case 0:
        FragmentManager fragmentManager = (FragmentManager) target;
        Configuration configuration = (Configuration) param;
        // Forwarded only when isParentAdded() returns true; otherwise dropped.
        if (fragmentManager.isParentAdded()) {
          fragmentManager.dispatchConfigurationChanged(false, configuration);
        }
        break;
      case 1:
        MultiWindowModeChangedInfo multiWindowModeChangedInfo = (MultiWindowModeChangedInfo) param;
        fragmentManager = (FragmentManager) target;
        if (fragmentManager.isParentAdded()) {
          // The manager gets the new multi-window flag, with false as its second argument.
          fragmentManager.dispatchMultiWindowModeChanged(multiWindowModeChangedInfo.isInMultiWindowMode(), false);
        }
        break;
      default:
        // A wrong target or param type shows up as ClassCastException here at run time, not when
        // the consumer is built.
        FragmentActivity hostActivity = (FragmentActivity) target;
        configuration = (Configuration) param;
            hostActivity.mFragments.noteStateNotSaved();
        break;
    }
  }
}
