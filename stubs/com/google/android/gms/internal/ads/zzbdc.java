// Stand-in for Google Mobile Ads (play-services-ads): no ad service is reached, every load reports that no ad came.
package com.google.android.gms.internal.ads;

import android.content.Context;

/** The SDK's flags. */
public final class zzbdc {
    /** Whether app-open loads run on a background executor. */
    public static final zzbcu x9 = new zzbcu("gads:app_open_load_on_bg_thread", Boolean.FALSE);

    /** Readies the flags for this app; with no server there is nothing to fetch. */
    public static void a(Context context) {
    }
}
