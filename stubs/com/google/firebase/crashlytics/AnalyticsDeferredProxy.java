// Stand-in for Firebase internals (firebase-components / firebase-crashlytics / firebase-sessions): called members only; no Firebase service exists here.
package com.google.firebase.crashlytics;

import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;
import com.google.firebase.crashlytics.internal.breadcrumbs.DisabledBreadcrumbSource;
import com.google.firebase.inject.Provider;

import java.util.ArrayList;
import java.util.List;

/** Connects crash reporting to analytics once analytics is available; here it never is. */
public final class AnalyticsDeferredProxy {
    /** Drops events while no analytics is connected. */
    public final AnalyticsEventLogger analyticsEventLogger = params -> {
    };
    public BreadcrumbSource breadcrumbSource = new DisabledBreadcrumbSource();
    /** Handlers registered while breadcrumbs are disabled. */
    public final List<BreadcrumbHandler> breadcrumbHandlerList = new ArrayList<>();

    /** Analytics became available; with no analytics service here, nothing is connected. */
    public static void onAnalyticsConnectorAvailable(AnalyticsDeferredProxy proxy, Provider provider) {
    }
}
