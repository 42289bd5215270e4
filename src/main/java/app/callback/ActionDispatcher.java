/*
 * Routes many unrelated callbacks through one object: the int kind picks a branch, and the Object
 * target is cast to the type that branch expects. onComplete opens or closes app screens for kinds
 * 1 to 9 and a default. The then method acts as a Task continuation: for kind 15 it handles a
 * finished crash report send, and for any other kind it forwards the task's outcome into a
 * TaskCompletionSource. handle receives a deferred Provider for kind 13 or a default, while
 * proceedWhenReady ignores kind entirely. Each method has its own default branch, so a kind meant
 * for one method lands in another method's default if it is called there.
 */
package app.callback;

import android.content.Intent;
import android.util.Log;

import com.calvoria.phone.by.clap.findphone.lostphone.ui.advance.AdvanceSettingActivity;
import com.calvoria.phone.by.clap.findphone.lostphone.ui.flash.FlashSettingActivity;
import com.calvoria.phone.by.clap.findphone.lostphone.ui.home.Home1Activity;
import com.calvoria.phone.by.clap.findphone.lostphone.ui.home.Home2Activity;
import com.calvoria.phone.by.clap.findphone.lostphone.ui.language.LanguageActivity;
import com.calvoria.phone.by.clap.findphone.lostphone.ui.language.LanguageHomeActivity;
import com.calvoria.phone.by.clap.findphone.lostphone.ui.language.v2.LanguageHomeV2Activity;
import com.calvoria.phone.by.clap.findphone.lostphone.ui.permission.PermissionActivity;
import com.calvoria.phone.by.clap.findphone.lostphone.ui.setting.SettingActivity;
import com.calvoria.phone.by.clap.findphone.lostphone.ui.sound.SoundListActivity;
import com.calvoria.phone.by.clap.findphone.lostphone.ui.splash.SplashActivity;
import com.calvoria.phone.by.clap.findphone.lostphone.ui.tutorial.TutorialActivity;
import com.calvoria.phone.by.clap.findphone.lostphone.ui.vibration.VibrationSettingActivity;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.io.File;

import ads.ConsentHelper;
import app.ads2.InterstitialAdManager;
import app.base.BaseActivity;
import app.home.HomeFragment;
import kotlin.jvm.internal.Intrinsics;

// Shared callback object; "kind" selects which action runs on "target".
public final class ActionDispatcher implements CommitHost, InterstitialAdManager.AdCloseListener, ConsentHelper.Callback, Deferred.DeferredHandler, Continuation {
    /**
     * Selects the branch in onComplete, then and handle. Values a method does not list fall to
     * that method's default branch, so kind 15 reaching onComplete, for example, is handled as the
     * vibration settings case.
     */
    public final int kind;
    /**
     * The object each action runs on. Its runtime type must match the cast in the branch that kind
     * chooses, or a ClassCastException is thrown. ContentCommitConnection also reads it as a View.
     */
    public final Object target;

    public ActionDispatcher(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Always treats target as a SplashActivity, whatever kind holds. Ads start only if the splash
     * screen already has a consent helper and its consent info allows ad requests. A null helper
     * or a refusal does nothing, and nothing here retries later.
     */
    public final void proceedWhenReady() {
        SplashActivity splashActivity = (SplashActivity) this.target;
        // Fails fast with an exception when target is null, before any field is read.
        Intrinsics.checkNotNullParameter(splashActivity, "this$0");
        ConsentHelper consentHelper = splashActivity.consentHelper;
        boolean canRequestAds = false;
        // The null check runs first, so canRequestAds is never called on a missing helper.
        if (consentHelper != null && consentHelper.consentInfo.canRequestAds()) {
            canRequestAds = true;
        }
        if (canRequestAds) {
            splashActivity.startAds();
        }
    }

    @Override
    public final void onComplete() {
        // Kinds 1 to 9 each map to one screen. Every other value, including 0, ends in the default
        // branch and needs a VibrationSettingActivity target.
        switch (this.kind) {
            case 1:
                AdvanceSettingActivity advanceSettingActivity = (AdvanceSettingActivity) this.target;
                Intrinsics.checkNotNullParameter(advanceSettingActivity, "this$0");
                // Kinds 1, 2, 9 and the default only close their screen, which returns the user to
                // the screen below.
                advanceSettingActivity.finish();
                return;
            case 2:
                FlashSettingActivity flashSettingActivity = (FlashSettingActivity) this.target;
                Intrinsics.checkNotNullParameter(flashSettingActivity, "this$0");
                flashSettingActivity.finish();
                return;
            case 3:
                Home2Activity home2Activity = (Home2Activity) this.target;
                Intrinsics.checkNotNullParameter(home2Activity, "this$0");
                // Settings opens on top of Home2Activity, which is not finished, so going back
                // returns to it.
                home2Activity.startActivity(new Intent(home2Activity, SettingActivity.class));
                return;
            case 4:
                HomeFragment homeFragment = (HomeFragment) this.target;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                // requireContext throws IllegalStateException if the fragment is not attached when
                // the callback fires.
                homeFragment.startActivity(new Intent(homeFragment.requireContext(), AdvanceSettingActivity.class));
                return;
            case 5:
                LanguageActivity languageActivity = (LanguageActivity) this.target;
                Intrinsics.checkNotNullParameter(languageActivity, "this$0");
                languageActivity.startActivity(new Intent(languageActivity, TutorialActivity.class));
                // Finishing after starting the tutorial removes the language screen from the back
                // stack.
                languageActivity.finish();
                return;
            case 6:
                LanguageHomeActivity languageHomeActivity = (LanguageHomeActivity) this.target;
                Intrinsics.checkNotNullParameter(languageHomeActivity, "this$0");
                // Kind 6 leaves both saving the language and closing to the activity's own method.
                languageHomeActivity.saveLanguageAndFinish();
                return;
            case 7:
                PermissionActivity permissionActivity = (PermissionActivity) this.target;
                Intrinsics.checkNotNullParameter(permissionActivity, "this$0");
                // A stored value of 0 opens Home1Activity; any other value, such as 1, opens
                // Home2Activity.
                permissionActivity.startActivity(BaseActivity.Companion.getShowScreenHome() == 0L ? new Intent(permissionActivity, Home1Activity.class) : new Intent(permissionActivity, Home2Activity.class));
                permissionActivity.finish();
                return;
            case 8:
                SettingActivity settingActivity = (SettingActivity) this.target;
                Intrinsics.checkNotNullParameter(settingActivity, "this$0");
                // Remote config decides the language screen: 0 opens LanguageHomeActivity, and any
                // other value opens LanguageHomeV2Activity. A key with no fetched or default value
                // reads as 0, so it picks the first screen.
                settingActivity.startActivity(FirebaseRemoteConfig.getInstance().getLong("show_screen_language") == 0 ? new Intent(settingActivity, LanguageHomeActivity.class) : new Intent(settingActivity, LanguageHomeV2Activity.class));
                settingActivity.finish();
                return;
            case 9:
                SoundListActivity soundListActivity = (SoundListActivity) this.target;
                Intrinsics.checkNotNullParameter(soundListActivity, "this$0");
                soundListActivity.finish();
                return;
            default:
                VibrationSettingActivity vibrationSettingActivity = (VibrationSettingActivity) this.target;
                Intrinsics.checkNotNullParameter(vibrationSettingActivity, "this$0");
                vibrationSettingActivity.finish();
                return;
        }
    }

    @Override
    public final Object then(Task task) {
        // Kind 15 reports whether a crash report task succeeded. Every other kind expects a
        // TaskCompletionSource target.
        switch (this.kind) {
            case 15:
                ((SessionReportingCoordinator) this.target).getClass();
                boolean successful = task.isSuccessful();
                Logger logger = Logger.getLogger();
                boolean reported;
                // The result is true whenever the task succeeded, even if deleting the report file
                // fails. A failed delete only changes the log level, from DEBUG to WARN.
                if (successful) {
                    // getResult is read only after isSuccessful, because reading a failed task's
                    // result would throw.
                    CrashlyticsReportWithSessionId reportWithSessionId = (CrashlyticsReportWithSessionId) task.getResult();
                    reportWithSessionId.getSessionId();
                    logger.canLog(Log.DEBUG);
                    // The sent report's file is removed afterwards
                    File file = reportWithSessionId.getReportFile();
                    boolean deleted = file.delete();
                    if (deleted) {
                        logger.canLog(Log.DEBUG);
                    } else {
                        logger.canLog(Log.WARN);
                    }
                    reported = true;
                } else {
                    logger.canLog(Log.WARN);
                    reported = false;
                }
                return Boolean.valueOf(reported);
            default:
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.target;
                // Success passes the result to the completion source. A failure passes its exception, but
                // when there is none the source is left uncompleted. The return value is always
                // null.
                if (task.isSuccessful()) {
                    // setResult throws if this completion source has already been completed by
                    // another path.
                    taskCompletionSource.setResult(task.getResult());
                    return null;
                } else if (task.getException() == null) {
                    return null;
                } else {
                    taskCompletionSource.setException(task.getException());
                    return null;
                }
        }
    }

    @Override
    public final void handle(Provider provider) {
        // Kind 13 hands the provider to the analytics proxy. Every other kind reads the native
        // component from the provider and stores it in availableNativeComponent, replacing any value stored before.
        switch (this.kind) {
            case 13:
                AnalyticsDeferredProxy.onAnalyticsConnectorAvailable((AnalyticsDeferredProxy) this.target, provider);
                return;
            default:
                // Any kind other than 13 needs a CrashlyticsNativeComponentDeferredProxy target.
                CrashlyticsNativeComponentDeferredProxy crashlyticsNativeComponentDeferredProxy = (CrashlyticsNativeComponentDeferredProxy) this.target;
                crashlyticsNativeComponentDeferredProxy.getClass();
                Logger.getLogger().canLog(Log.DEBUG);
                CrashlyticsNativeComponent crashlyticsNativeComponent = (CrashlyticsNativeComponent) provider.get();
                crashlyticsNativeComponentDeferredProxy.availableNativeComponent.set(crashlyticsNativeComponent);
                return;
        }
    }
}
