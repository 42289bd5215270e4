// Stand-in for Google Mobile Ads (play-services-ads): no ad service is reached, every load reports that no ad came.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;

/** An interstitial ad. No instance is ever made: every load reports that no ad came. */
public abstract class InterstitialAd {
    /**
     * Makes no request. The callback only ever gets a no-fill error and never reaches onAdLoaded.
     */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        LoadAdError.postNoFill(callback::onAdFailedToLoad);
    }

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void setOnPaidEventListener(OnPaidEventListener listener);

    public abstract void show(Activity activity);
}
