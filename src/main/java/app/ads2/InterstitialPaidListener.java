/*
 * Reports each interstitial paid event to Adjust as ad revenue, and also as a token-named event
 * when the manager has a context.
 */
package app.ads2;

import android.content.Context;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.adjust.sdk.AdjustEvent;
import com.calvoria.phone.by.clap.findphone.lostphone.R;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

public final class InterstitialPaidListener implements OnPaidEventListener {
    public final InterstitialAdManager callback;

    public InterstitialPaidListener(InterstitialAdManager callback) {
        this.callback = callback;
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        long valueMicros = adValue.getValueMicros();
        String currencyCode = adValue.getCurrencyCode();

        Long value = valueMicros;
        String currency = currencyCode;

        AdjustAdRevenue revenue = new AdjustAdRevenue("admob_sdk");
        // Example: 40,000 micros gives 0.04 in the ad's currency.
        revenue.setRevenue((double) (value / 1000000f), currency);
        Adjust.trackAdRevenue(revenue);
        // loadAd fills the manager's context before it requests an ad. If the context is null
        // here, the revenue record is still sent and only the event is skipped.
        Context context = callback.context;
        if (context != null) {
            AdjustEvent event = new AdjustEvent(context.getString(R.string.tiktok_token));
            event.setRevenue((double) (value / 1000000f), currency);
            Adjust.trackEvent(event);
        }
    }
}
