// Stand-in for Google datatransport (transport-api / transport-runtime) internals: called members only; nothing is sent.
package com.google.android.datatransport.runtime.scheduling.persistence;

/** Counts of dropped events. */
public interface ClientHealthMetricsStore {
    /** Clears the counts. */
    void resetClientMetrics();

    /** Reads the counts. */
    Object loadClientMetrics();
}
