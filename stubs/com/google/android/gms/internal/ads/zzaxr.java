// Stand-in for Google Mobile Ads (play-services-ads): no ad service is reached, every load reports that no ad came.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/** One app-open ad request; it reports that no ad came. */
public final class zzaxr {
    private final AppOpenAd.AppOpenAdLoadCallback callback;

    public zzaxr(Context context, String adUnitId, Bundle requestExtras, int format, AppOpenAd.AppOpenAdLoadCallback callback) {
        this.callback = callback;
    }

    public void a() {
        LoadAdError.postNoFill(callback::onAdFailedToLoad);
    }
}
