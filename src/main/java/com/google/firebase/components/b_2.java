package com.google.firebase.components;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import ads.AdConsentManager;
import app.ads2.InterstitialAdManager;

import callbacks.AnalyticsListener;

import com.calvoria.phone.by.clap.findphone.lostphone.base.BaseApplication;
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
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.CrashlyticsRegistrar;
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener;
import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.interop.FirebaseRemoteConfigInterop;
import com.google.firebase.sessions.EventGDTLogger;
import com.google.firebase.sessions.SessionEvent;
import com.google.firebase.sessions.SessionEvents;

import app.callback.ActionDispatcher;

import effects.CancellableEffects;

import home.HomeFragment;

import kotlinsupport.Intrinsics;

import kotlintext.Charsets;

import languages.LanguageItem;

import app.settings.ClapSettings;
import app.settings.LocaleUtils;

import requests.LaunchRequest;

import app.base.CallbackRegistration;

import runnables.DelayedAction;

import app.ui.settings.SettingsFragment;

import signals.CancelSignal;

import java.util.Iterator;
import java.util.concurrent.ExecutorService;

/**
 * One class serving many callback interfaces; b selects the behaviour where a method has several,
 * and c must have the type that method casts it to.
 */
public final class b_2 implements ComponentFactory, CancelSignal.OnCancelListener, ConsentInformation.OnConsentInfoUpdateFailureListener, AnalyticsListener, InterstitialAdManager.AdCloseListener, SynchronizationGuard.CriticalSection, CanvasCompat.CanvasOperation, AnalyticsEventLogger, Deferred.DeferredHandler, Continuation, SuccessContinuation, Transformer {
  public final int b;
  public final Object c;

  public b_2(int kind, Object obj) {
    this.b = kind;
    this.c = obj;
  }

  @Override // callbacks.AnalyticsListener
  public void accept(Object obj) {
    CallbackRegistration.Callback callback = ((CallbackRegistration) this.c).callback;
    // Values arriving before a callback is set are dropped.
    if (callback != null) {
      callback.accept(obj);
    }
  }

  @Override // com.google.android.datatransport.Transformer
  public Object apply(Object obj) {
    EventGDTLogger eventGDTLogger = (EventGDTLogger) this.c;
    SessionEvent sessionEvent = (SessionEvent) obj;
    // The session event is encoded to a string first, then turned into bytes with the charset from
    // Charsets.a.
    int gdtValue = EventGDTLogger.b;
    eventGDTLogger.getClass();
    SessionEvents.a.getClass();
    String encoded = SessionEvents.b.b(sessionEvent);
    Intrinsics.d(encoded, "SessionEvents.SESSION_EVENT_ENCODER.encode(value)");
    byte[] bytes = encoded.getBytes(Charsets.a);
    Intrinsics.d(bytes, "this as java.lang.String).getBytes(charset)");
    return bytes;
  }

  @Override // app.ads2.InterstitialAdManager.AdCloseListener
  public void onAdClosed() {
    int kind = this.b;
    Object obj = this.c;
    switch (kind) {
      case 4:
        SoundDetailActivity soundDetailActivity = (SoundDetailActivity) obj;
        Intrinsics.e(soundDetailActivity, "this$0");
        Intent successIntent = new Intent(soundDetailActivity, SuccessActivity.class);
        successIntent.putExtra("sound_detail", soundDetailActivity.soundItem);
        LaunchRequest launchRequest = new LaunchRequest(soundDetailActivity, successIntent);
        CallbackRegistration callbackRegistration = soundDetailActivity.resultLauncher;
        // The callback is set before launching so the returned result reaches this request.
        callbackRegistration.callback = launchRequest;
        callbackRegistration.subscription.launch(successIntent);
        return;
      case 5:
        FlashSettingActivity flashSettingActivity = (FlashSettingActivity) obj;
        int flashDefault = FlashSettingActivity.DEFAULT_INT;
        Intrinsics.e(flashSettingActivity, "this$0");
        flashSettingActivity.finish();
        return;
      case 6:
        Home1Activity home1Activity = (Home1Activity) obj;
        int homeDefault = Home1Activity.DEFAULT_INT;
        Intrinsics.e(home1Activity, "this$0");
        Intent intent = new Intent(home1Activity, SoundListActivity.class);
        // Preferences are created lazily; once set, the stored instance is reused by every later
        // caller.
        if (ClapSettings.preferences == null) {
          BaseApplication baseApplication = BaseApplication.instance;
          ClapSettings.preferences = androidx.datastore.preferences.protobuf.e_2.l("clap_setting", 0);
        }
        SharedPreferences sharedPreferences = ClapSettings.preferences;
        // Falls back to "Hey stay here" both when the key is absent and when no preferences exist.
        String string = sharedPreferences != null ? sharedPreferences.getString("sound_selected", "Hey stay here") : null;
        intent.putExtra("sound_selected", string != null ? string : "Hey stay here");
        home1Activity.startActivity(intent);
        return;
      case 7:
        HomeFragment homeFragment = (HomeFragment) obj;
        int homeFragmentDefault = HomeFragment.DEFAULT_INT;
        Intrinsics.e(homeFragment, "this$0");
        homeFragment.startActivity(new Intent(homeFragment.context, SoundActivity.class));
        return;
      case 8:
        LanguageActivity languageActivity = (LanguageActivity) obj;
        int languageDefault = LanguageActivity.DEFAULT_INT;
        Intrinsics.e(languageActivity, "this$0");
        // Only the first selected language is applied; the loop stops after it.
        Iterator it = languageActivity.languages.iterator();
        while (true) {
          if (!it.hasNext()) {
            break;
          }
          LanguageItem languageItem = (LanguageItem) it.next();
          if (Intrinsics.a(languageItem.selected, Boolean.TRUE)) {
            LocaleUtils.setLanguage(languageActivity, languageItem.code);
            if (ClapSettings.preferences == null) {
              BaseApplication baseApplication2 = BaseApplication.instance;
              ClapSettings.preferences = androidx.datastore.preferences.protobuf.e_2.l("config", 0);
            }
            SharedPreferences sharedPreferences2 = ClapSettings.preferences;
            // Editing is skipped silently if preferences could not be obtained.
            SharedPreferences.Editor edit = sharedPreferences2 != null ? sharedPreferences2.edit() : null;
            if (edit != null) {
              edit.putInt("user_setting_language", 1);
            }
            if (edit != null) {
              edit.apply();
            }
            break;
          }
        }
        ActionDispatcher actionDispatcher = new ActionDispatcher(5, languageActivity);
        // Without a loaded ad the next step runs at once and a load starts for a later time.
        if (!InterstitialAdManager.getInstance().isAdLoaded()) {
          actionDispatcher.onAdClosed();
          InterstitialAdManager.getInstance().loadAd();
          return;
        } else if (InterstitialAdManager.getInstance().isIntervalElapsed()) {
          languageActivity.showLoadingDialog();
          new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction(languageActivity, 8, actionDispatcher), 2000L);
          return;
        } else {
          // Otherwise the next step runs without an ad.
          actionDispatcher.onAdClosed();
          return;
        }
      case 9:
        ((InterstitialAdManager.AdCloseListener) obj).onAdClosed();
        return;
      case 10:
        LanguageHomeActivity languageHomeActivity = (LanguageHomeActivity) obj;
        int languageHomeMode = LanguageHomeActivity.mode;
        Intrinsics.e(languageHomeActivity, "this$0");
        languageHomeActivity.finish();
        return;
      case 11:
        LanguageActivityV2 languageActivityV2 = (LanguageActivityV2) obj;
        int languageV2Default = LanguageActivityV2.DEFAULT_INT;
        Intrinsics.e(languageActivityV2, "this$0");
        languageActivityV2.startActivity(new Intent(languageActivityV2, TutorialActivity.class));
        languageActivityV2.finish();
        return;
      case 12:
        SettingsFragment settingsFragment = (SettingsFragment) obj;
        int settingsState = SettingsFragment.INITIAL_STATE;
        Intrinsics.e(settingsFragment, "this$0");
        settingsFragment.startActivity(new Intent(settingsFragment.context, LanguageHomeActivity.class));
        return;
      case 13:
        Activity activity = (SoundListActivity) obj;
        int soundListFlag = SoundListActivity.DEFAULT_FLAG;
        Intrinsics.e(activity, "this$0");
        activity.finish();
        return;
      case 14:
        Activity activity2 = (ActionStopActivity) obj;
        int actionStopCode = ActionStopActivity.requestCode;
        Intrinsics.e(activity2, "this$0");
        activity2.finish();
        return;
      case 15:
        Activity activity3 = (SuccessActivity) obj;
        int successCode = SuccessActivity.requestCode;
        Intrinsics.e(activity3, "this$0");
        // -1 is Activity.RESULT_OK; the activity's own intent is returned as the result data.
        activity3.setResult(-1, activity3.getIntent());
        activity3.finish();
        return;
      default:
        Activity activity4 = (VibrationSettingActivity) obj;
        int vibrationType = VibrationSettingActivity.DEFAULT_VIBRATION_TYPE;
        Intrinsics.e(activity4, "this$0");
        activity4.finish();
        return;
    }
  }

  @Override // com.google.firebase.components.ComponentFactory
  public Object c(ComponentContainer componentContainer) {
    int kind = this.b;
    Object obj = this.c;
    switch (kind) {
      case 0:
        // Kind 0 returns the stored object whatever the container holds.
        return obj;
      default:
        return CrashlyticsRegistrar.a((CrashlyticsRegistrar) obj, componentContainer);
    }
  }

  @Override // com.google.android.ump.ConsentInformation.OnConsentInfoUpdateFailureListener
  public void d(FormError formError) {
    ((ActionDispatcher) (AdConsentManager.AdLoadListener) this.c).onFinished();
  }

  @Override // com.google.android.material.canvas.CanvasCompat.CanvasOperation
  public void e(Canvas canvas) {
    MaskableFrameLayout.a((MaskableFrameLayout) this.c, canvas);
  }

  @Override // com.google.android.gms.tasks.SuccessContinuation
  public Task f(Object obj) {
    ConfigFetchHandler.FetchResponse fetchResponse = (ConfigFetchHandler.FetchResponse) this.c;
    ConfigContainer configContainer = (ConfigContainer) obj;
    int[] backoffIntervals = ConfigFetchHandler.k;
    return Tasks.e(fetchResponse);
  }

  @Override // com.google.android.gms.tasks.Continuation
  public Object g(Task task) {
    TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.c;
    ExecutorService executorService = Utils.a;
    // If o() is false and k() is null, nothing is set on the completion source by this method.
    if (task.o()) {
      taskCompletionSource.d(task.l());
      return null;
    } else if (task.k() == null) {
      return null;
    } else {
      taskCompletionSource.c(task.k());
      return null;
    }
  }

  @Override // com.google.firebase.inject.Deferred.DeferredHandler
  public void h(Provider provider) {
    CrashlyticsRemoteConfigListener crashlyticsRemoteConfigListener = (CrashlyticsRemoteConfigListener) this.c;
    ((FirebaseRemoteConfigInterop) provider.get()).a(crashlyticsRemoteConfigListener);
    Logger.b.a(3);
  }

  @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
  public Object i() {
    int kind = this.b;
    Object obj = this.c;
    // Kind 17 uses an EventStore, 18 an Uploader, and any other kind a ClientHealthMetricsStore.
    switch (kind) {
      case 17:
        return ((EventStore) obj).e();
      case 18:
        ((Uploader) obj).i.a();
        return null;
      default:
        return ((ClientHealthMetricsStore) obj).f();
    }
  }

  @Override // com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger
  public void j(Bundle bundle) {
    ((AnalyticsDeferredProxy) this.c).b.j(bundle);
  }

  @Override // signals.CancelSignal.OnCancelListener
  public void onCancel() {
    CancellableEffects.Operation operation = (CancellableEffects.Operation) this.c;
    Intrinsics.e(operation, "this$0");
    // Cancellation is forwarded to the operation.
    operation.cancel();
  }
}
