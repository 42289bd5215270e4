/*
 * Shows an app-open ad when the whole app returns to the foreground, over the activity most
 * recently started. The constructor registers for both per-activity and process lifecycle events:
 * onActivityStarted keeps currentActivity up to date, and the process-level onStart decides
 * whether to show an ad. The inner loader holds at most one loaded ad plus the isLoading and
 * isShowingAd flags, which AppOpenDismissCallback resets after the ad closes or fails to show.
 * App-open ads share their spacing with interstitials: onStart reads
 * InterstitialAdManager.lastShownTime and the dismiss callback writes it, so one clock spaces both
 * kinds of ad.
 */
package app.ads2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import ads.ConsentHelper;
import app.dialog.LoadingDialog;
import app.base.BaseActivity;

import com.calvoria.phone.by.clap.findphone.lostphone.R;
import com.calvoria.phone.by.clap.findphone.lostphone.ui.sound_first.FirstSoundActivity;
import com.calvoria.phone.by.clap.findphone.lostphone.ui.splash.SplashActivity;
import com.calvoria.phone.by.clap.findphone.lostphone.ui.stop.StopActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.appopen.zza;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.zzaxr;
import com.google.android.gms.internal.ads.zzbcu;
import com.google.android.gms.internal.ads.zzbdc;
import com.google.android.gms.internal.ads.zzbet;
import com.google.android.gms.internal.ads.zzcbc;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Date;

public final class AppOpenAdManager implements Application.ActivityLifecycleCallbacks, androidx.lifecycle.DefaultLifecycleObserver {

    public final Application application;
    /**
     * Last activity reported as started while no ad was showing. It is null until the first start,
     * and it may point to an activity that has since stopped, because the stop and destroy
     * callbacks are empty.
     */
    public Activity currentActivity;
    public final AppOpenAdLoader loader;
    /**
     * Created fresh on each foreground show attempt, and closed either in the delayed runnable
     * when no ad is available or by the dismiss callback.
     */
    public LoadingDialog loadingDialog;
    public final ConsentHelper adConfig;

    /**
     * Registration happens here, so each instance that is built registers itself again, and two
     * instances would both react to every foreground event.
     */
    public AppOpenAdManager(Application application) {
        this.application = application;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        this.loader = new AppOpenAdLoader();

        Context context = application.getApplicationContext();
        // Reuses the shared ConsentHelper if one exists, and otherwise creates it from the
        // application context.
        if (ConsentHelper.instance == null) {
            ConsentHelper.instance = new ConsentHelper(context);
        }
        adConfig = ConsentHelper.instance;
    }

    public static interface AppOpenAdListener {
    }

    /**
     * Non-static, so loadAd can read the ad unit id through the enclosing application.
     */
    public final class AppOpenAdLoader {
        public final String TAG = AppOpenAdLoader.class.getSimpleName();
        public AppOpenAd appOpenAd = null;
        public boolean isLoading = false;
        public boolean isShowingAd = false;

        // Thời điểm load; quảng cáo chỉ được dùng trong 4 giờ kể từ lúc này
        public long loadTime = 0;

        /**
         * Example: an ad loaded at wall-clock time T stays usable until just before T + 14,400,000
         * ms (4 * 3600000). The check uses wall-clock time, so changing the device clock shifts
         * this window.
         */
        public boolean isAdAvailable() {
            // Kiểm tra có ad không và chưa quá 4 giờ kể từ thời điểm đã load
            return (appOpenAd != null) && (new Date().getTime() - loadTime < (4 * 3600000));
        }

        AppOpenAdLoader() {

        }

        /**
         * Starts at most one request at a time, and none while a fresh ad is held. The result
         * arrives only through the callback: on success it sets appOpenAd and loadTime, and on
         * failure it only clears isLoading.
         */
        public void loadAd(Context context) {
            if (isLoading || isAdAvailable()) { // đang load hoặc có ad
                return;
            } // chưa load, chưa có ad
            // Set before the request goes out, so a second call made before a callback arrives
            // returns early.
            isLoading = true;
            AdRequest request = new AdRequest.Builder().build();
            String unitId = application.getString(R.string.g_app_open);
            AppOpenAd.AppOpenAdLoadCallback callback = new AppOpenAd.AppOpenAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    isLoading = false;
                }

                @Override
                public void onAdLoaded(AppOpenAd ad) {
                    appOpenAd = ad;
                    isLoading = false;
                    // Stamped at load time, not at show time, so the 4-hour window starts when the
                    // ad arrives.
                    loadTime = (new Date()).getTime();
                    // Revenue reports use the context that was passed to this load call.
                    appOpenAd.setOnPaidEventListener(new AppOpenPaidListener(context));
                }
            };
            if (context == null) {
                throw new NullPointerException("Context cannot be null.");
            }
            Preconditions.checkNotNull(unitId, "adUnitId cannot be null.");
            // The request must start on the main UI thread, and otherwise this check throws before
            // anything is sent.
            Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
            zzbdc.a(context);
            // Load on a background executor when the SDK flags allow it
            if ((Boolean) zzbet.d.d()) {
                zzbcu setting = zzbdc.x9;
                if ((Boolean) zzba.d.c.a(setting)) {
                    zzcbc.b.execute(new zza(context, unitId, request, callback));
                    return;
                }
            }
            new zzaxr(context, unitId, request.a, 3, callback).a();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityStarted(Activity activity) {
        // Cập nhật currentActivity khi Activity bắt đầu, trừ khi đang hiển thị quảng cáo
        if (!loader.isShowingAd) {
            currentActivity = activity;

        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {}
    @Override
    public void onActivityPaused(Activity activity) {}
    @Override
    public void onActivityStopped(Activity activity) {}
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
    @Override
    public void onActivityResumed(Activity activity) {}

    @Override
    public void onStart(LifecycleOwner owner) {
        InterstitialAdManager interstitialManager = InterstitialAdManager.getInstance();
        // Example: with a 60 s interval and the last ad closed at 100,000 ms of uptime, a return
        // at 150,000 ms gives 50,000, which is not more than 60,000, so nothing is shown or
        // loaded. A return at 170,000 ms goes ahead.
        boolean isIntervalElapsed = SystemClock.elapsedRealtime() - interstitialManager.lastShownTime > interstitialManager.getMinIntervalMillis();
        if (isIntervalElapsed) {
            if (currentActivity != null && currentActivity instanceof BaseActivity) {
                // No app-open ad is shown over the splash, first sound or stop screens, nor over
                // any activity that is not a BaseActivity.
                if (!(currentActivity instanceof SplashActivity) && !(currentActivity instanceof FirstSoundActivity)
                        && !(currentActivity instanceof StopActivity)) {
                    AppOpenAdLoader loader_inner = loader;
                    if (loader_inner.isAdAvailable()) {
                        // A dialog that is already showing means an earlier show attempt is still
                        // waiting, so this start is ignored.
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            return;
                        }
                        if (currentActivity != null && !currentActivity.isFinishing()) {
                            try {
                                if (loadingDialog != null && loadingDialog.isShowing()) {
                                    loadingDialog.dismiss();
                                }
                            } catch (Exception e) {
                            }
                            try {
                                // The non-cancelable dialog covers the screen during the delay.
                                // Failures to show it are swallowed, so the ad attempt still goes
                                // ahead.
                                loadingDialog = new LoadingDialog(currentActivity);
                                loadingDialog.setCancelable(false);
                                loadingDialog.show();
                            } catch (Exception e) {
                            }
                        }

                        // Sau một khoảng chờ (mặc định 1 giây) nếu ads đã load thì hiển thị, nếu không thì tải lại
                        long distance_time;
                        // Delay in milliseconds from remote config. A value of 0, which getLong
                        // also returns for an absent key, falls back to 1000.
                        if (FirebaseRemoteConfig.getInstance().getLong("distance_time_show_dialog_ad_loading") != 0) {
                            distance_time = FirebaseRemoteConfig.getInstance().getLong("distance_time_show_dialog_ad_loading");
                        } else {
                            distance_time = 1000;
                        }
                        // Handler() binds to this thread's looper, so the runnable runs on the
                        // main thread after the delay. It reads currentActivity as it is at that
                        // moment, not as it was when posted.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                AppOpenAdLoader loader_inner = loader;

                                AppOpenAdListener listener = new AppOpenAdListener() {};

                                // Skips everything if an ad started showing during the delay.
                                if (!loader_inner.isShowingAd) {
                                    if (loader_inner.isAdAvailable()) {
                                        loader_inner.appOpenAd.setFullScreenContentCallback(new AppOpenDismissCallback(currentActivity, loader_inner, listener, AppOpenAdManager.this));
                                        // Set before show, so onActivityStarted stops updating
                                        // currentActivity while the ad is up.
                                        loader_inner.isShowingAd = true;
                                        loader_inner.appOpenAd.show(currentActivity);
                                    } else {
                                        try {
                                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                                loadingDialog.dismiss();
                                            }
                                        } catch (Exception e) {
                                        }
                                        // Reload only when ads may be requested.
                                        if (adConfig.consentInfo.canRequestAds()) {
                                            loader_inner.loadAd(currentActivity);
                                        }
                                    }
                                }
                            }
                        }, distance_time);
                    } else { // Nếu quảng cáo chưa được load sẵn thì load
                        // With no ad held, this path only starts a load, so the ad can be shown on
                        // a later return to the foreground.
                        loader_inner.loadAd(currentActivity);
                    }
                }
            }
        }
    }

}
