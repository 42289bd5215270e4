package app.work.foreground;

import androidx.work.impl.foreground.a_2;

import app.startup.SoundRepository;

import jobs.BackgroundJob;

import processing.RunningWorker;
import processing.WorkProcessor;

import constraints.ConstraintTracking;

import model.WorkDefinition;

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
        WorkDefinition spec;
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
                owner.s.put(SoundRepository.keyOf(spec), spec);
                a_2 dispatcher = owner;
                BackgroundJob job = ConstraintTracking.track(dispatcher.u, spec, dispatcher.b.a(), owner);
                owner.t.put(SoundRepository.keyOf(spec), job);
            }
        }
    }
}
