// Stand-in for WorkManager's WorkerWrapper internals, used by the recovered
// app.work.foreground.ForegroundStartTask: a running worker and the spec it runs.
package processing;

import androidx.work.impl.model.WorkSpec;

public final class RunningWorker {
    public final WorkSpec spec;

    public RunningWorker(WorkSpec spec) {
        this.spec = spec;
    }
}
