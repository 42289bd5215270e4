// Stand-in for Google datatransport (transport-api / transport-runtime) internals: called members only; nothing is sent.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

/** Schedules uploads for every context with stored events. */
public final class WorkInitializer {
    public final EventStore store;
    public final WorkScheduler scheduler;

    public WorkInitializer(EventStore eventStore, WorkScheduler scheduler) {
        this.store = eventStore;
        this.scheduler = scheduler;
    }
}
