// Stand-in for Google Mobile Ads (play-services-ads): no ad service is reached, every load reports that no ad came.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/** A failed load. noFill() is what every load of this stand-in reports. */
public class LoadAdError extends AdError {
    public static final int ERROR_CODE_NO_FILL = 3;

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    static LoadAdError noFill() {
        return new LoadAdError(ERROR_CODE_NO_FILL, "No ad to show.", "com.google.android.gms.ads");
    }

    /** Load callbacks arrive later on the main thread, as the service would answer. */
    public static void postNoFill(Callback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onFailed(noFill()));
    }

    public interface Callback {
        void onFailed(LoadAdError error);
    }
}
