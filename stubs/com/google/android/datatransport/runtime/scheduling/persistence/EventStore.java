// Stand-in for Google datatransport (transport-api / transport-runtime) internals: called members only; nothing is sent.
package com.google.android.datatransport.runtime.scheduling.persistence;

import com.google.android.datatransport.runtime.TransportContext;

/** Stored events, per transport context. */
public interface EventStore {
    /** Whether events wait for the context. */
    boolean hasPendingEventsFor(TransportContext context);

    /** Marks the events as sent. */
    void recordSuccess(Iterable<?> events);

    /** Removes old events; returns how many. */
    int cleanUp();

    /** Every context with stored events. */
    Iterable<TransportContext> loadActiveContexts();
}
