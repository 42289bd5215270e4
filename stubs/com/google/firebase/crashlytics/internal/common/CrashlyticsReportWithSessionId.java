// Stand-in for Firebase internals (firebase-components / firebase-crashlytics / firebase-sessions): called members only; no Firebase service exists here.
package com.google.firebase.crashlytics.internal.common;

import java.io.File;

/** A crash report file and its session. */
public final class CrashlyticsReportWithSessionId {
    private final String sessionId;
    private final File reportFile;

    /**
     * Holds no CrashlyticsReport, unlike Crashlytics', just session and file.
     */
    public CrashlyticsReportWithSessionId(String sessionId, File reportFile) {
        this.sessionId = sessionId;
        this.reportFile = reportFile;
    }

    public File getReportFile() {
        return reportFile;
    }

    public String getSessionId() {
        return sessionId;
    }
}
