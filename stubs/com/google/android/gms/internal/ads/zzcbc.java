// Stand-in for Google Mobile Ads (play-services-ads): no ad service is reached, every load reports that no ad came.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** The SDK's background executor. */
public final class zzcbc {
    public static final Executor b = Executors.newSingleThreadExecutor();
}
