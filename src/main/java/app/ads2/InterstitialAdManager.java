/*
 * Keeps a single, lazily created manager that loads one interstitial at a time and shows it only
 * once the minimum interval since the last shown ad has passed. Load progress is tracked as
 * AdLoadState flags in the base class's state, while interstitialAd holds the ad itself. The
 * callbacks set on each loaded ad report revenue, run the caller's close listener, stamp
 * lastShownTime and start the next load. lastShownTime is also written by the app-open flow, so
 * both kinds of ad share one spacing.
 */
package app.ads2;

import android.content.Context;
import android.os.SystemClock;

import app.base.BaseActivity;

import com.calvoria.phone.by.clap.findphone.lostphone.R;
import com.calvoria.phone.by.clap.findphone.lostphone.base.BaseApplication;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.List;

public final class InterstitialAdManager extends core.ManagerBase {

    public static InterstitialAdManager instance;

    /**
     * Filled from the application on first need, by either loadAd or getMinIntervalMillis.
     */
    public Context context;

    public AdCloseListener listener;

    public InterstitialAdManager() {
        super(3);
    }

    public static InterstitialAdManager getInstance() {
        if (instance == null) {
            instance = new InterstitialAdManager();
        }
        return instance;
    }

    public interface AdCloseListener {
        void onComplete();
    }

    // Thời điểm hiển thị lần cuối để đảm bảo khoảng cách giữa hai lần hiển thị
    public long lastShownTime = 0;
    public InterstitialAd interstitialAd = null;

    public boolean isAdLoaded() {
        return interstitialAd != null;
    }

    /**
     * The interval comes from remote config in seconds and is read only once a Firebase app
     * exists. Zero, or no Firebase app, gives 60 s. Example: 30 yields 30,000 ms, and 0 yields
     * 60,000 ms.
     */
    public long getMinIntervalMillis() {
        if (context == null) {
            context = BaseApplication.instance.getApplicationContext();
        }
        long time;
        List<FirebaseApp> apps = FirebaseApp.getApps(context);
        if (!apps.isEmpty() &&
                FirebaseRemoteConfig.getInstance().getLong("distance_time_show_same_ads") != 0L) {
            time = FirebaseRemoteConfig.getInstance().getLong("distance_time_show_same_ads");
        } else {
            time = 60;
        }
        return time * 1000;
    }

    public boolean isIntervalElapsed() {
        long currentTime = SystemClock.elapsedRealtime();
        return isAdLoaded() && (currentTime - lastShownTime) > getMinIntervalMillis();
    }

    public void loadAd() {
        // Skips while a request is in flight or an ad is loaded. showInterstitialAd clears both
        // flags on show, so the reload after dismissal gets past this check.
        if (!((AdLoadState) state).isLoading && !((AdLoadState) state).isLoaded) {
            if (context == null) {
                context = BaseApplication.instance.getApplicationContext();
            }
            String unitId = context.getString(R.string.g_full);
            AdRequest adRequest = new AdRequest.Builder().build();

            InterstitialAd.load(
                    context,
                    unitId,
                    adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            InterstitialAdManager.this.interstitialAd = null;
                            AdLoadState loadState = ((AdLoadState) state);
                            loadState.isLoaded = false;
                            loadState.isLoading = false;
                        }

                        @Override
                        public void onAdLoaded(InterstitialAd ad) {
                            InterstitialAdManager.this.interstitialAd = ad;

                            AdLoadState loadState = ((AdLoadState) state);
                            loadState.isLoaded = true;
                            loadState.isLoading = false;

                            interstitialAd.setFullScreenContentCallback(new InterstitialFullScreenCallback(InterstitialAdManager.this));
                            interstitialAd.setOnPaidEventListener(new InterstitialPaidListener(InterstitialAdManager.this));
                        }
                    });
            AdLoadState loadState = ((AdLoadState) state);
            loadState.isLoading = true;
            loadState.isLoaded = false;
        }
    }

    /**
     * The listener is stored before any branch, so the full-screen callback can call it after the
     * ad. Without a loaded ad, or before the interval has passed, the listener runs at once and no
     * ad is shown; only the not-loaded case also starts a load. Example: last shown at 100,000 ms,
     * now 150,000 ms and a 60 s interval give 50,000, which is not more than 60,000, so the
     * listener is called immediately.
     */
    public void showInterstitialAd(BaseActivity activity, AdCloseListener listener) {
        this.listener = listener;
        if (isAdLoaded()) {
            if (SystemClock.elapsedRealtime() - lastShownTime > getMinIntervalMillis()) {
                if (interstitialAd != null) {
                    interstitialAd.show(activity);

                    AdLoadState loadState = ((AdLoadState) state);
                    loadState.isLoaded = false;
                    loadState.isLoading = false;
                    loadState.isShown = true;
                    // Returns without calling the listener, because InterstitialFullScreenCallback
                    // calls it when the ad closes or fails to show.
                    return;
                } else {
                    loadAd();
                }
            }
            listener.onComplete();
        } else {
            listener.onComplete();
            loadAd();
        }
    }
}
