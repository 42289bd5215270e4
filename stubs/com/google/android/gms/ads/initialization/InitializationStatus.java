// Stand-in for Google Mobile Ads (play-services-ads): no ad service is reached, every load reports that no ad came.
package com.google.android.gms.ads.initialization;

/** The state reached by initialising; this stand-in has no adapters to report. */
public interface InitializationStatus {
}
