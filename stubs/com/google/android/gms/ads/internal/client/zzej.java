// Stand-in for Google Mobile Ads (play-services-ads): no ad service is reached, every load reports that no ad came.
package com.google.android.gms.ads.internal.client;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** The SDK's initialiser: initialising completes at once, with nothing to set up. */
public final class zzej {
    private static zzej instance;
    private final InitializationStatus status = new InitializationStatus() {};

    public static synchronized zzej c() {
        if (instance == null) {
            instance = new zzej();
        }
        return instance;
    }

    /** Initialises once and tells the listener on the main thread. */
    public void d(Context context, OnInitializationCompleteListener listener) {
        // Skips a null listener and sets nothing up, while the SDK starts its ad service here.
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(status));
        }
    }
}
