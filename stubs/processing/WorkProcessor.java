// Stand-in for WorkManager's Processor internals (its lock and running-worker lookup are private),
// used by the recovered app.work.foreground.ForegroundStartTask: the workers running now, by work
// spec id.
package processing;

import java.util.Map;

public final class WorkProcessor {
    /** Guards the running workers. */
    public final Object lock = new Object();
    private final Map<String, RunningWorker> running;

    public WorkProcessor(Map<String, RunningWorker> running) {
        this.running = running;
    }

    /** The worker running for the id, or null; the caller holds lock. */
    public RunningWorker getRunningWorker(String workSpecId) {
        return running.get(workSpecId);
    }
}
