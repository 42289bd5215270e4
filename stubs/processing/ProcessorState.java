// Stand-in for the private state of WorkManager's Processor (androidx.work.impl.Processor), read by the
// recovered app.fragment.TaskRunnable: the running workers by work spec id, its lock and its listeners.
package processing;

import androidx.work.impl.ExecutionListener;
import androidx.work.impl.WorkerWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class ProcessorState {
    public final Object lock = new Object();
    public final ArrayList<ExecutionListener> outerListeners = new ArrayList<>();
    private final Map<String, WorkerWrapper> workers = new HashMap<>();

    /** The worker running the given work spec, or null. */
    public WorkerWrapper getWorkerWrapper(String workSpecId) {
        // Nothing ever fills workers in this stub, so this always returns null, unlike
        // WorkManager's Processor.
        return workers.get(workSpecId);
    }

    /** Forgets the worker of the given work spec. */
    public void cleanUpWorker(String workSpecId) {
        workers.remove(workSpecId);
    }
}
