// Stand-in for Firebase internals (firebase-components / firebase-crashlytics / firebase-sessions): called members only; no Firebase service exists here.
package com.google.firebase.crashlytics.internal;

import android.util.Log;

public final class Logger {
    private static final Logger DEFAULT_LOGGER = new Logger("FirebaseCrashlytics");

    private final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public static Logger getLogger() {
        return DEFAULT_LOGGER;
    }

    /** Whether messages of this level are logged. */
    public boolean canLog(int level) {
        // Asks Log.isLoggable only; Crashlytics' logger also passes INFO and above.
        return Log.isLoggable(tag, level);
    }
}
