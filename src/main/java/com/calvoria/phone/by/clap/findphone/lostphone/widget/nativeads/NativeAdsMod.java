/*
 * loadAd builds a fresh AdLoader for the given unit. The ad itself goes to a
 * NativeAdLoadedListener holding this view, while load success or failure goes to the caller's
 * AdCallback. destroy releases the ad stored in nativeAd and empties the frame.
 */
package com.calvoria.phone.by.clap.findphone.lostphone.widget.nativeads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.ads.NativeAdLoadedListener;

import com.calvoria.phone.by.clap.findphone.lostphone.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Host of one native ad: loads it for an ad unit, shows it inflated from layoutId, and tells the
 * caller whether an ad came.
 */
public final class NativeAdsMod extends FrameLayout {
    public NativeAd nativeAd;
    public int layoutId = R.layout.view_native_ad;

    public NativeAdsMod(Context context) {
        super(context);
    }

    public NativeAdsMod(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * callback is captured and only called when the load ends, so a null callback throws at that
     * later point, not here.
     */
    public void loadAd(String unitId, AdCallback callback) {
        AdLoader adLoader = new AdLoader.Builder(getContext(), unitId)
                .forNativeAd(new NativeAdLoadedListener(this))
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        callback.onAdLoaded();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        // The LoadAdError is dropped; the caller learns only that the load failed.
                        callback.onAdFailed();
                    }
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Releases the held ad and clears the shown ad view.
     */
    public void destroy() {
        // Clearing the field makes a second destroy call skip the release and only remove views.
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
        removeAllViews();
    }

    /**
     * Told once a load ends: an ad was shown, or none came.
     */
    public interface AdCallback {
        void onAdLoaded();

        void onAdFailed();
    }

    /**
     * Adds nothing to AdCallback.
     */
    public interface Listener extends AdCallback {
    }
}
