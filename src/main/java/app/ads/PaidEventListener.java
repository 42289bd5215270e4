/*
 * Reports the revenue of each paid impression to Adjust twice. The first report is ad revenue with
 * the source admob_sdk. The second is a custom event whose token comes from a string resource,
 * reached through the container's context. Both use the same currency code.
 */
package app.ads;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.adjust.sdk.AdjustEvent;
import com.calvoria.phone.by.clap.findphone.lostphone.R;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

public final class PaidEventListener implements OnPaidEventListener {
    public final NativeAdLoadedListener loadedListener;

    public PaidEventListener(NativeAdLoadedListener listener) {
        this.loadedListener = listener;
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        Long valueMicros = Long.valueOf(adValue.getValueMicros());
        NativeAdLoadedListener nativeLoadListener = this.loadedListener;
        AdjustAdRevenue adjustAdRevenue = new AdjustAdRevenue("admob_sdk");
        // Converts micros to whole units, e.g. 1,250,000 micros divided by 1,000,000 gives 1.25.
        double doubleValue = valueMicros.longValue() / 1.0E6F;
        String currencyCode = adValue.getCurrencyCode();
        adjustAdRevenue.setRevenue(doubleValue, currencyCode);
        Adjust.trackAdRevenue(adjustAdRevenue);
        AdjustEvent adjustEvent = new AdjustEvent(nativeLoadListener.adsView.getContext().getString(R.string.tiktok_token));
        adjustEvent.setRevenue(valueMicros.longValue() / 1.0E6F, currencyCode);
        Adjust.trackEvent(adjustEvent);
    }
}
