// Stand-in for Google Mobile Ads (play-services-ads): no ad service is reached, every load reports that no ad came.
package com.google.android.gms.internal.ads;

/** One SDK flag, with the value it has when no server sets it. */
public final class zzbcu {
    public final String key;
    public final Object defaultValue;

    public zzbcu(String key, Object defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }
}
