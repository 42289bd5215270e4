// Stand-in for Google Mobile Ads (play-services-ads): no ad service is reached, every load reports that no ad came.
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.internal.ads.zzbcu;

/** Holds the SDK's flag reader. */
public final class zzba {
    public static final zzba d = new zzba();
    public final Flags c = new Flags();

    /** Reads a flag; with no server to send flags, each keeps its default. */
    public static final class Flags {
        public Object a(zzbcu flag) {
            return flag.defaultValue;
        }
    }
}
