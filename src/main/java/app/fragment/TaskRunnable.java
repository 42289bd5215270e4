/*
 * Runs one of several deferred jobs chosen by kind, casting its three untyped slots to the types
 * that job needs. Kind 0 measures a view's on-screen bounds into a Rect supplied by the caller.
 * Kind 3 finishes a worker: it reads the worker's reschedule flag, drops it from the processor
 * state if it is still the registered record, and notifies every outer listener under the state's
 * lock. Kind 4 starts ClapFindPhoneService from a Home1Activity and updates the stored counter.
 * Any other kind calls a Callable and links the Task it returns to a TaskCompletionSource.
 */
package app.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.view.View;

import com.calvoria.phone.by.clap.findphone.lostphone.detect.ClapFindPhoneService;
import com.calvoria.phone.by.clap.findphone.lostphone.ui.home.Home1Activity;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.util.concurrent.ListenableFuture;
import androidx.fragment.app.FragmentTransitionImpl;
import androidx.room.QueryInterceptorDatabase;
import androidx.room.QueryInterceptorProgram;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.work.Logger;
import androidx.work.impl.ExecutionListener;
import androidx.work.impl.WorkerWrapper;
import processing.ProcessorState;
import androidx.work.impl.model.WorkGenerationalId;
import androidx.work.impl.model.WorkSpecKt;

import app.callback.ActionDispatcher;
import app.settings.ClapSettings;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public final class TaskRunnable implements Runnable {
  /**
   * Values 0 to 4 select a case; anything else goes to the Callable branch.
   */
  public final int kind;
  public final Object arg1;
  public final Object arg2;
  public final Object arg3;

  public TaskRunnable(int kind, Object arg1, Object arg2, Object arg3) {
    this.kind = kind;
    this.arg1 = arg1;
    this.arg2 = arg2;
    this.arg3 = arg3;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0:
        final FragmentTransitionImpl impl = (FragmentTransitionImpl) arg1;
        final View view = (View) arg2;
        Rect lastInEpicenterRect = (Rect) arg3;
        Intrinsics.checkNotNullParameter(impl, "$impl");
        Intrinsics.checkNotNullParameter(lastInEpicenterRect, "$lastInEpicenterRect");
        // The result is written into the Rect from arg3, so the caller reads it there; impl is
        // only null-checked.
        TransitionBounds.getBoundsOnScreen(view, lastInEpicenterRect);
        break;
      case 1:
        QueryInterceptorDatabase databaseWrapper = (QueryInterceptorDatabase) arg1;
        SupportSQLiteQuery query = (SupportSQLiteQuery) arg2;
        final QueryInterceptorProgram queryInterceptorProgram = (QueryInterceptorProgram) arg3;
        Intrinsics.checkNotNullParameter(databaseWrapper, "this$0");
        Intrinsics.checkNotNullParameter(query, "$query");
        Intrinsics.checkNotNullParameter(queryInterceptorProgram, "$queryInterceptorProgram");
        query.getSql();
        throw null;
      case 2:
        QueryInterceptorDatabase database = (QueryInterceptorDatabase) arg1;
        String sql = (String) arg2;
        List<Object> inputArguments = (List<Object>) arg3;
        Intrinsics.checkNotNullParameter(database, "this$0");
        Intrinsics.checkNotNullParameter(sql, "$sql");
        Intrinsics.checkNotNullParameter(inputArguments, "$inputArguments");
        throw null;
      case 3:
        ProcessorState manager = (ProcessorState) arg1;
        Future InFuture = (ListenableFuture) arg2;
        WorkerWrapper workRecord = (WorkerWrapper) arg3;
        // stays true when the future's result can't be read
        boolean needsReschedule = true;
        manager.getClass();
        try {
          // get() blocks the running thread until the future finishes.
          needsReschedule = ((Boolean) InFuture.get()).booleanValue();
        } catch (InterruptedException | ExecutionException e) {
        }
        // The lookup, the clean-up and every listener call all run while manager.lock is held.
        synchronized (manager.lock) {
          // Listeners receive the full generational id, while the lookup and the clean-up use only
          // the spec id.
          WorkGenerationalId workId = WorkSpecKt.generationalId(workRecord.getWorkSpec());
          String workSpecId = workId.getWorkSpecId();
          WorkerWrapper currentRecord = manager.getWorkerWrapper(workSpecId);
          // Compared by reference: the clean-up runs only when the lookup returns this very record object;
          // otherwise it is skipped.
          if (currentRecord == workRecord) {
            manager.cleanUpWorker(workSpecId);
          }
          Logger.get().getClass();
          // Each outer listener receives the same workId and flag, in list order, while the lock
          // is still held.
          for (ExecutionListener listener : manager.outerListeners) {
            listener.onExecuted(workId, needsReschedule);
          }
        }
        break;
      case 4:
        Home1Activity activity = (Home1Activity) arg1;
        Integer count = (Integer) arg2;
        Integer interval = (Integer) arg3;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        final Intent intent = new Intent(activity, ClapFindPhoneService.class);
        // The platform can refuse a foreground start; a plain start is then tried, and its failure
        // is printed and ends the step here.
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
        // Reached only when one of the two start calls did not throw.
        activity.onServiceStarted();
        if (count != null && interval != null) {
          // Example: count 2 with an interval set writes 3; a null count or interval skips the
          // write.
          count = count + 1;
          // Created once and cached in ClapSettings.preferences for later runs.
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
      default:
        Callable callable = (Callable) arg1;
        Executor executor = (Executor) arg2;
        TaskCompletionSource<Object> CompletionSource =
            (TaskCompletionSource<Object>) arg3;
        // Any exception from call(), including a ClassCastException when the result is not a Task,
        // goes to CompletionSource.setException instead of out of run().
        try {
          ((Task) callable.call()).continueWith(executor, new ActionDispatcher(16, CompletionSource));
        } catch (Exception e) {
          CompletionSource.setException(e);
        }
        break;
    }
  }
}
