/*
 * Starts constraint tracking for a running work item. It looks up the item's spec in the
 * processor, and when that spec has constraints it records the spec and a listening job in the
 * dispatcher state, both keyed by generational id. The dispatcher state is passed as the listener,
 * so it receives the constraint updates.
 */
package app.work.foreground;

import androidx.work.impl.foreground.ForegroundDispatcherState;

import androidx.work.impl.model.WorkSpecKt;

import kotlinx.coroutines.Job;

import processing.RunningWorker;
import processing.WorkProcessor;

import androidx.work.impl.constraints.WorkConstraintsTrackerKt;

import androidx.work.impl.model.WorkSpec;

public final class ForegroundStartTask implements Runnable {

    public final ForegroundDispatcherState owner;
    public final String workSpecId;

    public ForegroundStartTask(ForegroundDispatcherState owner, String workSpecId) {
        this.owner = owner;
        this.workSpecId = workSpecId;
    }

    @Override
    public final void run() {
        WorkSpec spec;
        WorkProcessor processor = owner.workManager.processor;
        String id = this.workSpecId;
        // The processor lock is held only for the lookup. A worker that is not running yields no
        // spec, and nothing is tracked.
        synchronized (processor.lock) {
            RunningWorker worker = processor.getRunningWorker(id);
            spec = worker != null ? worker.spec : null;
        }
        if (spec != null && spec.hasConstraints()) {
            // Both entries use the same key and are written while owner.lock is held, so they are
            // added together.
            synchronized (owner.lock) {
                owner.trackedWorkSpecs.put(WorkSpecKt.generationalId(spec), spec);
                Job job = WorkConstraintsTrackerKt.listen(owner.constraintsTracker, spec, owner.taskExecutor.getTaskCoroutineDispatcher(), owner);
                owner.trackingJobs.put(WorkSpecKt.generationalId(spec), job);
            }
        }
    }
}
