// Stand-in for the Adjust attribution SDK (adjust-android 4.x): it takes the calls and sends nothing.
package com.adjust.sdk;

public final class AdjustEvent {
    final String eventToken;
    Double revenue;
    String currency;

    public AdjustEvent(String eventToken) {
        this.eventToken = eventToken;
    }

    public void setRevenue(double revenue, String currency) {
        this.revenue = revenue;
        this.currency = currency;
    }
}
