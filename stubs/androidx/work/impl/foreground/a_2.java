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

public class a_2 implements OnConstraintsStateChangedListener {
    /** The WorkManager served; f is its processor. */
    public final Manager a;
    /** The task executor; a() is the dispatcher that constraint tracking runs on. */
    public final TaskRunner b;
    /** Guards s and t. */
    public final Object c = new Object();
    public final Map<WorkGenerationalId, WorkSpec> s = new LinkedHashMap<>();
    public final Map<WorkGenerationalId, Job> t = new HashMap<>();
    public final WorkConstraintsTracker u;

    public a_2(WorkProcessor processor, CoroutineDispatcher dispatcher, WorkConstraintsTracker tracker) {
        this.a = new Manager(processor);
        this.b = new TaskRunner(dispatcher);
        this.u = tracker;
    }

    @Override
    public void onConstraintsStateChanged(WorkSpec spec, ConstraintsState state) {
        if (state instanceof ConstraintsState.ConstraintsNotMet) {
            WorkGenerationalId id = WorkSpecKt.generationalId(spec);
            synchronized (c) {
                s.remove(id);
                Job job = t.remove(id);
                if (job != null) {
                    job.cancel((java.util.concurrent.CancellationException) null);
                }
            }
        }
    }

    public static final class Manager {
        public final WorkProcessor f;

        public Manager(WorkProcessor f) {
            this.f = f;
        }
    }

    public static final class TaskRunner {
        private final CoroutineDispatcher dispatcher;

        public TaskRunner(CoroutineDispatcher dispatcher) {
            this.dispatcher = dispatcher;
        }

        public CoroutineDispatcher a() {
            return dispatcher;
        }
    }
}
