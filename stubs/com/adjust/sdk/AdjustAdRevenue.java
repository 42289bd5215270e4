// Stand-in for the Adjust attribution SDK (adjust-android 4.x): it takes the calls and sends nothing.
package com.adjust.sdk;

public final class AdjustAdRevenue {
    final String source;
    Double revenue;
    String currency;

    public AdjustAdRevenue(String source) {
        this.source = source;
    }

    public void setRevenue(Double revenue, String currency) {
        this.revenue = revenue;
        this.currency = currency;
    }
}
