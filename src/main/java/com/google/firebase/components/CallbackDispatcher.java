/*
 * Routes many unrelated callbacks through one object: the constructor stores a kind number and a
 * target, and each interface method casts target to the type it needs. Only onComplete, create and
 * execute switch on kind; the other methods use target alone. A wrong pairing of kind and target
 * therefore fails with a ClassCastException when the callback fires, not at construction. Most
 * onComplete branches finish an activity or start the next one, while kind 8 also applies the
 * chosen language and decides whether an interstitial ad comes first.
 */
package com.google.firebase.components;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import ads.ConsentHelper;
import app.ads2.InterstitialAdManager;

import androidx.activity.result.ActivityResultCallback;

import com.calvoria.phone.by.clap.findphone.lostphone.ui.detail.SoundDetailActivity;
import com.calvoria.phone.by.clap.findphone.lostphone.ui.flash.FlashSettingActivity;
import com.calvoria.phone.by.clap.findphone.lostphone.ui.home.Home1Activity;
import com.calvoria.phone.by.clap.findphone.lostphone.ui.language.LanguageActivity;
import com.calvoria.phone.by.clap.findphone.lostphone.ui.language.LanguageHomeActivity;
import com.calvoria.phone.by.clap.findphone.lostphone.ui.language.v2.LanguageActivityV2;
import com.calvoria.phone.by.clap.findphone.lostphone.ui.sound.SoundActivity;
import com.calvoria.phone.by.clap.findphone.lostphone.ui.sound.SoundListActivity;
import com.calvoria.phone.by.clap.findphone.lostphone.ui.stop.ActionStopActivity;
import com.calvoria.phone.by.clap.findphone.lostphone.ui.success.SuccessActivity;
import com.calvoria.phone.by.clap.findphone.lostphone.ui.tutorial.TutorialActivity;
import com.calvoria.phone.by.clap.findphone.lostphone.ui.vibration.VibrationSettingActivity;
import com.google.android.datatransport.Transformer;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.CrashlyticsRegistrar;
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener;
import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.interop.FirebaseRemoteConfigInterop;
import com.google.firebase.sessions.EventGDTLogger;
import com.google.firebase.sessions.SessionEvent;
import com.google.firebase.sessions.SessionEvents;

import app.callback.ActionDispatcher;

import androidx.fragment.app.SpecialEffectsController;

import app.home.HomeFragment;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.Charsets;

import model.LanguageItem;

import app.settings.ClapSettings;
import app.settings.LocaleUtils;

import requests.LaunchRequest;

import app.base.CallbackRegistration;

import task.DelayedAction;

import app.ui.settings.SettingsFragment;

import androidx.core.os.CancellationSignal;

import java.util.Iterator;

/**
 * One class serving many callback interfaces; kind selects the behaviour where a method has several,
 * and target must have the type that method casts it to.
 */
public final class CallbackDispatcher implements ComponentFactory, CancellationSignal.OnCancelListener, ConsentInformation.OnConsentInfoUpdateFailureListener, ActivityResultCallback, InterstitialAdManager.AdCloseListener, SynchronizationGuard.CriticalSection, AnalyticsEventLogger, Deferred.DeferredHandler, Continuation, SuccessContinuation, Transformer {
  /**
   * Read only by onComplete (4 to 15, any other value meaning VibrationSettingActivity), create
   * (0, otherwise Crashlytics) and execute (17, 18, otherwise a metrics load).
   */
  public final int kind;
  public final Object target;

  public CallbackDispatcher(int kind, Object obj) {
    this.kind = kind;
    this.target = obj;
  }

  /**
   * Target is a CallbackRegistration whose callback field is read when the result arrives. So the
   * callback assigned last before delivery receives the result, which is what kind 4 of onComplete
   * relies on.
   */
  @Override // androidx.activity.result.ActivityResultCallback
  public void onActivityResult(Object obj) {
    CallbackRegistration.ResultCallback callback = ((CallbackRegistration) this.target).callback;
    // Values arriving before a callback is set are dropped.
    if (callback != null) {
      callback.accept(obj);
    }
  }

  @Override // com.google.android.datatransport.Transformer
  public Object apply(Object obj) {
    EventGDTLogger eventGDTLogger = (EventGDTLogger) this.target;
    SessionEvent sessionEvent = (SessionEvent) obj;
    // The session event is encoded to a string first, then turned into bytes with the charset from
    // Charsets.UTF_8.
    eventGDTLogger.getClass();
    SessionEvents.INSTANCE.getClass();
    String encoded = SessionEvents.SESSION_EVENT_ENCODER.encode(sessionEvent);
    Intrinsics.checkNotNullExpressionValue(encoded, "SessionEvents.SESSION_EVENT_ENCODER.encode(value)");
    byte[] bytes = encoded.getBytes(Charsets.UTF_8);
    Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
    return bytes;
  }

  /**
   * Each kind names the activity or fragment that target must be, and most branches end that
   * screen or open the next one.
   */
  @Override // app.ads2.InterstitialAdManager.AdCloseListener
  public void onComplete() {
    int kind = this.kind;
    Object obj = this.target;
    switch (kind) {
      case 4:
        SoundDetailActivity soundDetailActivity = (SoundDetailActivity) obj;
        // checkNotNullParameter throws at once for a null target, before any intent is built;
        // every branch below repeats this check.
        Intrinsics.checkNotNullParameter(soundDetailActivity, "this$0");
        Intent successIntent = new Intent(soundDetailActivity, SuccessActivity.class);
        // The sound item rides in the intent. SuccessActivity, through kind 15, returns that same
        // intent as its result, so the extra comes back to the LaunchRequest.
        successIntent.putExtra("sound_detail", soundDetailActivity.soundItem);
        LaunchRequest launchRequest = new LaunchRequest(soundDetailActivity, successIntent);
        CallbackRegistration callbackRegistration = soundDetailActivity.resultLauncher;
        // The callback is set before launching so the returned result reaches this request.
        callbackRegistration.callback = launchRequest;
        callbackRegistration.subscription.launch(successIntent);
        return;
      case 5:
        FlashSettingActivity flashSettingActivity = (FlashSettingActivity) obj;
        Intrinsics.checkNotNullParameter(flashSettingActivity, "this$0");
        flashSettingActivity.finish();
        return;
      case 6:
        Home1Activity home1Activity = (Home1Activity) obj;
        Intrinsics.checkNotNullParameter(home1Activity, "this$0");
        Intent intent = new Intent(home1Activity, SoundListActivity.class);
        // Preferences are created lazily; once set, the stored instance is reused by every later
        // caller.
        if (ClapSettings.preferences == null) {
          ClapSettings.preferences = androidx.datastore.preferences.protobuf.SharedPrefsProvider.getSharedPreferences("clap_setting", Context.MODE_PRIVATE);
        }
        SharedPreferences sharedPreferences = ClapSettings.preferences;
        // Falls back to "Hey stay here" both when the key is absent and when no preferences exist.
        String string = sharedPreferences != null ? sharedPreferences.getString("sound_selected", "Hey stay here") : null;
        // The stored choice is passed on under the same key it was read from.
        intent.putExtra("sound_selected", string != null ? string : "Hey stay here");
        home1Activity.startActivity(intent);
        return;
      case 7:
        HomeFragment homeFragment = (HomeFragment) obj;
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        // A fragment target starts the activity from its host context; nothing is finished.
        homeFragment.startActivity(new Intent(homeFragment.requireContext(), SoundActivity.class));
        return;
      case 8:
        LanguageActivity languageActivity = (LanguageActivity) obj;
        Intrinsics.checkNotNullParameter(languageActivity, "this$0");
        // Only the first selected language is applied; the loop stops after it.
        Iterator it = languageActivity.languages.iterator();
        while (true) {
          if (!it.hasNext()) {
            break;
          }
          LanguageItem languageItem = (LanguageItem) it.next();
          if (Intrinsics.areEqual(languageItem.selected, Boolean.TRUE)) {
            LocaleUtils.setLanguage(languageActivity, languageItem.code);
            if (ClapSettings.preferences == null) {
              ClapSettings.preferences = androidx.datastore.preferences.protobuf.SharedPrefsProvider.getSharedPreferences("clap_setting", Context.MODE_PRIVATE);
            }
            SharedPreferences sharedPreferences2 = ClapSettings.preferences;
            // Editing is skipped silently if preferences could not be obtained.
            SharedPreferences.Editor edit = sharedPreferences2 != null ? sharedPreferences2.edit() : null;
            if (edit != null) {
              // The flag 1 is written only after setLanguage has run for the chosen code.
              edit.putInt("user_setting_language", 1);
            }
            if (edit != null) {
              edit.apply();
            }
            break;
          }
        }
        // ActionDispatcher of kind 5 holds the next step, which is either run here or handed to
        // DelayedAction.
        ActionDispatcher actionDispatcher = new ActionDispatcher(5, languageActivity);
        // Without a loaded ad the next step runs at once and a load starts for a later time.
        if (!InterstitialAdManager.getInstance().isAdLoaded()) {
          actionDispatcher.onComplete();
          InterstitialAdManager.getInstance().loadAd();
          return;
        } else if (InterstitialAdManager.getInstance().isIntervalElapsed()) {
          languageActivity.showLoadingDialog();
          // The loading dialog goes up first, and the DelayedAction of kind 8, holding the
          // activity and the next step, runs 2000 ms later on the main thread. An ad that is
          // loaded but whose interval has not elapsed starts no new load.
          new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction(languageActivity, 8, actionDispatcher), 2000L);
          return;
        } else {
          // Otherwise the next step runs without an ad.
          actionDispatcher.onComplete();
          return;
        }
      // Target is itself an AdCloseListener and is simply called, so a single listener, even
      // another CallbackDispatcher, can be wrapped.
      case 9:
        ((InterstitialAdManager.AdCloseListener) obj).onComplete();
        return;
      case 10:
        LanguageHomeActivity languageHomeActivity = (LanguageHomeActivity) obj;
        Intrinsics.checkNotNullParameter(languageHomeActivity, "this$0");
        languageHomeActivity.finish();
        return;
      case 11:
        LanguageActivityV2 languageActivityV2 = (LanguageActivityV2) obj;
        Intrinsics.checkNotNullParameter(languageActivityV2, "this$0");
        // Finishing after starting TutorialActivity takes the language screen off the back stack,
        // so Back does not return to it.
        languageActivityV2.startActivity(new Intent(languageActivityV2, TutorialActivity.class));
        languageActivityV2.finish();
        return;
      case 12:
        SettingsFragment settingsFragment = (SettingsFragment) obj;
        Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
        // The settings fragment stays where it is, and the language screen opens over it.
        settingsFragment.startActivity(new Intent(settingsFragment.requireContext(), LanguageHomeActivity.class));
        return;
      case 13:
        // Kinds 13, 14 and the default branch only close their activity, though the cast still
        // enforces its type.
        Activity activity = (SoundListActivity) obj;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
        return;
      case 14:
        Activity activity2 = (ActionStopActivity) obj;
        Intrinsics.checkNotNullParameter(activity2, "this$0");
        activity2.finish();
        return;
      case 15:
        Activity activity3 = (SuccessActivity) obj;
        Intrinsics.checkNotNullParameter(activity3, "this$0");
        // The activity's own intent is returned as the result data.
        activity3.setResult(Activity.RESULT_OK, activity3.getIntent());
        // setResult comes before finish so the result is delivered to the launcher.
        activity3.finish();
        return;
      // Any kind not listed above, including values below 4 and 16, expects a
      // VibrationSettingActivity.
      default:
        Activity activity4 = (VibrationSettingActivity) obj;
        Intrinsics.checkNotNullParameter(activity4, "this$0");
        activity4.finish();
        return;
    }
  }

  /**
   * Kind 0 serves a ready instance; any other kind builds Crashlytics from the registrar target
   * and the container.
   */
  @Override // com.google.firebase.components.ComponentFactory
  public Object create(ComponentContainer componentContainer) {
    int kind = this.kind;
    Object obj = this.target;
    switch (kind) {
      case 0:
        // Kind 0 returns the stored object whatever the container holds.
        return obj;
      default:
        return CrashlyticsRegistrar.buildCrashlytics((CrashlyticsRegistrar) obj, componentContainer);
    }
  }

  /**
   * The FormError is ignored, so a failed consent update still lets the caller proceed.
   */
  @Override // com.google.android.ump.ConsentInformation.OnConsentInfoUpdateFailureListener
  public void onConsentInfoUpdateFailure(FormError formError) {
    ((ConsentHelper.Callback) this.target).proceedWhenReady();
  }

  /**
   * The fetched ConfigContainer is ignored, and the chain continues with an already completed task
   * holding the response stored at construction.
   */
  @Override // com.google.android.gms.tasks.SuccessContinuation
  public Task then(Object obj) {
    ConfigFetchHandler.FetchResponse fetchResponse = (ConfigFetchHandler.FetchResponse) this.target;
    ConfigContainer configContainer = (ConfigContainer) obj;
    return Tasks.forResult(fetchResponse);
  }

  /**
   * The trySet calls leave an already completed source unchanged instead of throwing. A cancelled
   * task has no exception either, so it too leaves the source pending.
   */
  @Override // com.google.android.gms.tasks.Continuation
  public Object then(Task task) {
    TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.target;
    // If the task failed without an exception, nothing is set on the completion source.
    if (task.isSuccessful()) {
      taskCompletionSource.trySetResult(task.getResult());
      return null;
    } else if (task.getException() == null) {
      return null;
    } else {
      taskCompletionSource.trySetException(task.getException());
      return null;
    }
  }

  /**
   * Runs once the remote config interop is available and subscribes the Crashlytics listener to
   * rollouts state.
   */
  @Override // com.google.firebase.inject.Deferred.DeferredHandler
  public void handle(Provider provider) {
    CrashlyticsRemoteConfigListener crashlyticsRemoteConfigListener = (CrashlyticsRemoteConfigListener) this.target;
    ((FirebaseRemoteConfigInterop) provider.get()).registerRolloutsStateSubscriber(crashlyticsRemoteConfigListener);
    Logger.getLogger().canLog(Log.DEBUG);
  }

  @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
  public Object execute() {
    int kind = this.kind;
    Object obj = this.target;
    // Kind 17 uses an EventStore, 18 an Uploader, and any other kind a ClientHealthMetricsStore.
    switch (kind) {
      case 17:
        return ((EventStore) obj).cleanUp();
      // The reset goes through the uploader's own metrics store and the section yields null, while
      // kind 17 yields the cleanup result.
      case 18:
        ((Uploader) obj).clientHealthMetricsStore.resetClientMetrics();
        return null;
      default:
        return ((ClientHealthMetricsStore) obj).loadClientMetrics();
    }
  }

  /**
   * The proxy's analyticsEventLogger field is read on every call, so replacing that field
   * redirects later events.
   */
  @Override // com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger
  public void logEvent(Bundle bundle) {
    ((AnalyticsDeferredProxy) this.target).analyticsEventLogger.logEvent(bundle);
  }

  /**
   * A null target throws from checkNotNullParameter before cancel is reached.
   */
  @Override // androidx.core.os.CancellationSignal.OnCancelListener
  public void onCancel() {
    SpecialEffectsController.Operation operation = (SpecialEffectsController.Operation) this.target;
    Intrinsics.checkNotNullParameter(operation, "this$0");
    // Cancellation is forwarded to the operation.
    operation.cancel();
  }
}
