/*
 * Carries the interstitial's display outcome back to InterstitialAdManager. The caller's close
 * listener runs on dismissal or on failure, and only a dismissal stamps lastShownTime and loads
 * the next ad.
 */
package app.ads2;

import android.os.SystemClock;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class InterstitialFullScreenCallback extends FullScreenContentCallback {
    public final InterstitialAdManager manager;

    public InterstitialFullScreenCallback(InterstitialAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        InterstitialAdManager.AdCloseListener listener = manager.listener;
        if (listener != null) {
            listener.onComplete();
        }
        manager.lastShownTime = SystemClock.elapsedRealtime();
        manager.loadAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        InterstitialAdManager.AdCloseListener listener = manager.listener;
        if (listener != null) {
            listener.onComplete();
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        InterstitialAdManager interstitialAdManager = manager;
        // Clearing the ad once it is showing makes isAdLoaded false, so the same ad is not shown
        // twice.
        interstitialAdManager.interstitialAd = null;
    }
}
