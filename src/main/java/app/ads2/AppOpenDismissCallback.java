/*
 * Ends an app-open ad display started by AppOpenAdManager. Either outcome clears the loader's ad
 * and isShowingAd and closes the loading dialog. When consent allows ad requests, it then loads
 * the next ad using the activity captured at show time.
 */
package app.ads2;

import android.app.Activity;
import android.os.SystemClock;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AppOpenDismissCallback extends FullScreenContentCallback {

    public final AppOpenAdManager.AppOpenAdListener listener;
    public final Activity activity;
    public final AppOpenAdManager manager;
    public final AppOpenAdManager.AppOpenAdLoader loader;

    public AppOpenDismissCallback(Activity activity, AppOpenAdManager.AppOpenAdLoader loader,
                                  AppOpenAdManager.AppOpenAdListener listener, AppOpenAdManager manager) {
        this.loader = loader;
        this.listener = listener;
        this.activity = activity;
        this.manager = manager;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Clearing the ad first lets loadAd get past its isAdAvailable guard.
        loader.appOpenAd = null;
        loader.isShowingAd = false;
        Activity currentActivity=manager.currentActivity;
        try {
            if (manager.loadingDialog != null &&
                    manager.loadingDialog.isShowing()) {
                manager.loadingDialog.dismiss();
            }
        } catch (Exception e) {
        }
        InterstitialAdManager interstitialAdManager = InterstitialAdManager.getInstance();
        // Only a dismissal stamps the shared interstitial clock, so a closed app-open ad delays
        // the next interstitial or app-open ad by the minimum interval. A failed show leaves the
        // clock unchanged.
        interstitialAdManager.lastShownTime = SystemClock.elapsedRealtime();
        if (manager.adConfig.consentInfo.canRequestAds()) {
            loader.loadAd(activity);
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        loader.appOpenAd = null;
        loader.isShowingAd = false;
        try {
            if (manager.loadingDialog != null &&
                    manager.loadingDialog.isShowing()) {
                manager.loadingDialog.dismiss();
            }
        } catch (Exception e) {
        }
        if (manager.adConfig.consentInfo.canRequestAds()) {
            loader.loadAd(activity);
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }
}
