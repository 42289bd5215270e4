package app.work.foreground;

import androidx.work.impl.foreground.a_2;

import androidx.work.impl.model.WorkSpecKt;

import kotlinx.coroutines.Job;

import processing.RunningWorker;
import processing.WorkProcessor;

import androidx.work.impl.constraints.WorkConstraintsTrackerKt;

import androidx.work.impl.model.WorkSpec;

/**
 * For a worker that is running and whose spec has constraints, records the spec and starts
 * constraint tracking for it.
 */
public final class ForegroundStartTask implements Runnable {

    public final a_2 owner;
    public final String workSpecId;

    public ForegroundStartTask(a_2 owner, String workSpecId) {
        this.owner = owner;
        this.workSpecId = workSpecId;
    }

    @Override
    public final void run() {
        WorkSpec spec;
        WorkProcessor processor = owner.a.f;
        String id = this.workSpecId;
        // Only the lookup holds processor.lock. Tracking starts after the lock is released.
        synchronized (processor.lock) {
            RunningWorker worker = processor.getRunningWorker(id);
            spec = worker != null ? worker.spec : null;
        }
        // Does nothing when no worker is running for the id or the spec has no constraints.
        if (spec != null && spec.hasConstraints()) {
            // Both entries use the same key and are written while owner.c is held, so they are
            // added together.
            synchronized (owner.c) {
                owner.s.put(WorkSpecKt.generationalId(spec), spec);
                a_2 dispatcher = owner;
                Job job = WorkConstraintsTrackerKt.listen(dispatcher.u, spec, dispatcher.b.a(), owner);
                owner.t.put(WorkSpecKt.generationalId(spec), job);
            }
        }
    }
}
