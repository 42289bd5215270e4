// Stand-in for the private state of WorkManager's SystemForegroundDispatcher, used by the recovered
// app.work.foreground.ForegroundStartTask: the work specs it tracks in the foreground and the
// constraint-tracking job of each; a spec whose constraints stop being met is dropped.
package androidx.work.impl.foreground;

import androidx.work.impl.constraints.ConstraintsState;
import androidx.work.impl.constraints.OnConstraintsStateChangedListener;
import androidx.work.impl.constraints.WorkConstraintsTracker;
import androidx.work.impl.model.WorkGenerationalId;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecKt;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Job;
import processing.WorkProcessor;

public class ForegroundDispatcherState implements OnConstraintsStateChangedListener {
    /** The WorkManager served; processor is its processor. */
    public final Manager workManager;
    /** The task executor; getTaskCoroutineDispatcher() is the dispatcher that constraint tracking runs on. */
    public final TaskRunner taskExecutor;
    /** Guards trackedWorkSpecs and trackingJobs. */
    public final Object lock = new Object();
    public final Map<WorkGenerationalId, WorkSpec> trackedWorkSpecs = new LinkedHashMap<>();
    public final Map<WorkGenerationalId, Job> trackingJobs = new HashMap<>();
    public final WorkConstraintsTracker constraintsTracker;

    public ForegroundDispatcherState(WorkProcessor processor, CoroutineDispatcher dispatcher, WorkConstraintsTracker tracker) {
        this.workManager = new Manager(processor);
        this.taskExecutor = new TaskRunner(dispatcher);
        this.constraintsTracker = tracker;
    }

    @Override
    public void onConstraintsStateChanged(WorkSpec spec, ConstraintsState state) {
        // Unlike WorkManager's SystemForegroundDispatcher, which asks the WorkManager to stop the
        // foreground work when constraints are unmet, this stub only drops the spec and cancels
        // its tracking job.
        if (state instanceof ConstraintsState.ConstraintsNotMet) {
            WorkGenerationalId id = WorkSpecKt.generationalId(spec);
            synchronized (lock) {
                trackedWorkSpecs.remove(id);
                Job job = trackingJobs.remove(id);
                if (job != null) {
                    job.cancel((java.util.concurrent.CancellationException) null);
                }
            }
        }
    }

    public static final class Manager {
        public final WorkProcessor processor;

        public Manager(WorkProcessor processor) {
            this.processor = processor;
        }
    }

    public static final class TaskRunner {
        private final CoroutineDispatcher dispatcher;

        public TaskRunner(CoroutineDispatcher dispatcher) {
            this.dispatcher = dispatcher;
        }

        public CoroutineDispatcher getTaskCoroutineDispatcher() {
            return dispatcher;
        }
    }
}
