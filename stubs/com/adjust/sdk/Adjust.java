// Stand-in for the Adjust attribution SDK (adjust-android 4.x): it takes the calls and sends nothing.
package com.adjust.sdk;

/** Keeps the configuration and whether the app is in the foreground; nothing is sent anywhere. */
public final class Adjust {
    private static AdjustConfig config;
    private static boolean resumed;

    private Adjust() {
    }

    public static void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
    }

    public static void onResume() {
        resumed = true;
    }

    public static void onPause() {
        resumed = false;
    }

    /**
     * Drops the event here, while the Adjust SDK queues it to be sent.
     */
    public static void trackEvent(AdjustEvent event) {
    }

    public static void trackAdRevenue(AdjustAdRevenue adRevenue) {
    }
}
