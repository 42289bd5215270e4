/*
 * Forwards each paid event of an app-open ad to Adjust twice: once as ad revenue tagged with the
 * AdMob SDK source, and once as a custom event whose token comes from string resources.
 */
package app.ads2;

import android.content.Context;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.adjust.sdk.AdjustEvent;
import com.calvoria.phone.by.clap.findphone.lostphone.R;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

public final class AppOpenPaidListener implements OnPaidEventListener {
    public final Context context;

    public AppOpenPaidListener(Context context) {
        this.context = context;
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        long valueMicros = adValue.getValueMicros();
        String currencyCode = adValue.getCurrencyCode();

        Long value = valueMicros;
        String currency = currencyCode;

        AdjustAdRevenue revenue = new AdjustAdRevenue("admob_sdk");
        // Converts micros to currency units, so 1,250,000 micros becomes 1.25. The division runs
        // in float and is then widened to double.
        revenue.setRevenue((double) (value / 1000000f), currency);
        Adjust.trackAdRevenue(revenue);

        AdjustEvent event = new AdjustEvent(context.getString(R.string.tiktok_token));
        event.setRevenue((double) (value / 1000000f), currency);
        Adjust.trackEvent(event);
    }
}
