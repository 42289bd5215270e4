/*
 * Wraps one of two deferred jobs in a Runnable whose three untyped slots are cast in run()
 * according to kind. With kind 0 it settles one fragment operation: if the operation is still in
 * the caller's waiting list, it is taken out and its final state is applied to the fragment's
 * view. With any other kind it starts ClapFindPhoneService from a Home2Activity and tells the
 * activity. When both counters are present, it also stores the incremented count in the
 * preferences cached on ClapSettings.
 */
package app.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.calvoria.phone.by.clap.findphone.lostphone.detect.ClapFindPhoneService;
import com.calvoria.phone.by.clap.findphone.lostphone.ui.home.Home2Activity;
import androidx.fragment.app.DefaultSpecialEffectsController;
import androidx.fragment.app.SpecialEffectsController;

import app.settings.ClapSettings;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ActionRunnable implements Runnable {
  /**
   * Only 0 is singled out, so every other value takes the service-start branch.
   */
  public final int kind;
  public final Object first;
  public final Object second;
  public final Object third;

  public ActionRunnable(int kind, Object first, Object second, Object third) {
    this.kind = kind;
    this.first = first;
    this.second = second;
    this.third = third;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0:
        // The list belongs to the caller and is changed in place here.
        List<SpecialEffectsController.Operation> awaitingContainerChanges =
            (List<SpecialEffectsController.Operation>) first;
        SpecialEffectsController.Operation operation = (SpecialEffectsController.Operation) second;
        DefaultSpecialEffectsController impl = (DefaultSpecialEffectsController) third;
        Intrinsics.checkNotNullParameter(awaitingContainerChanges, "$awaitingContainerChanges");
        Intrinsics.checkNotNullParameter(operation, "$operation");
        Intrinsics.checkNotNullParameter(impl, "this$0");
        // Removing before applying means a later run against the same list no longer finds the
        // operation and applies no state again.
        if (awaitingContainerChanges.contains(operation)) {
          awaitingContainerChanges.remove(operation);
          View view = operation.getFragment().getView();
          SpecialEffectsController.Operation.State effect = operation.getFinalState();
          // The fragment must have a view at this point; a null view fails this check before
          // applyState is reached.
          Intrinsics.checkNotNullExpressionValue(view, "view");
          effect.applyState(view);
        }
        break;
      default:
        Home2Activity activity = (Home2Activity) first;
        Integer count = (Integer) second;
        Integer interval = (Integer) third;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        final Intent intent = new Intent(activity, ClapFindPhoneService.class);
        // The platform can refuse a foreground start; a plain start is tried next, and a second
        // failure is printed and ends the step here.
        try {
          activity.startForegroundService(intent);
        } catch (Exception e) {
          e.printStackTrace();

          try {
            activity.startService(intent);
          } catch (Exception retryError) {
            retryError.printStackTrace();
            break;
          }
        }
        // Runs once either start succeeded.
        activity.onServiceStarted();
        // Example: with count 4 and an interval given, 5 is stored under user_active; if either is
        // null, nothing is written.
        if (count != null && interval != null) {
          count = count + 1;
          // The preferences object is built on first use and kept in the static field, so later
          // runs reuse it.
          if (ClapSettings.preferences == null) {
            ClapSettings.preferences =
                androidx.datastore.preferences.protobuf.SharedPrefsProvider.getSharedPreferences("clap_setting", Context.MODE_PRIVATE);
          }
          final SharedPreferences clapSetting = ClapSettings.preferences;
          SharedPreferences.Editor editor = null;
          if (clapSetting != null) {
            editor = clapSetting.edit();
          }
          if (editor != null) {
            editor.putInt("user_active", count.intValue());
          }
          if (editor != null) {
            editor.apply();
          }
          if (count % 2 == 0) {
            interval.intValue();
          }
        }
        break;
    }
  }
}
