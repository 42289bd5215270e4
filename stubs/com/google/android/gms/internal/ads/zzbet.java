// Stand-in for Google Mobile Ads (play-services-ads): no ad service is reached, every load reports that no ad came.
package com.google.android.gms.internal.ads;

/** A switch of the SDK; with no server it keeps its default. */
public final class zzbet {
    /** Whether the background-load flags are consulted. */
    public static final zzbet d = new zzbet(Boolean.FALSE);

    private final Object value;

    private zzbet(Object value) {
        this.value = value;
    }

    public Object d() {
        return value;
    }
}
