// Stand-in for the private state of WorkManager's Processor (androidx.work.impl.Processor), read by the
// recovered app.fragment.TaskRunnable: the running workers by work spec id, its lock and its listeners.
package p2;

import androidx.work.impl.ExecutionListener;
import androidx.work.impl.WorkerWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class q_2 {
    public static int l;
    public final Object k = new Object();
    public final ArrayList<ExecutionListener> j = new ArrayList<>();
    private final Map<String, WorkerWrapper> workers = new HashMap<>();

    /** The worker running the given work spec, or null. */
    public WorkerWrapper c(String workSpecId) {
        return workers.get(workSpecId);
    }

    /** Forgets the worker of the given work spec. */
    public void b(String workSpecId) {
        workers.remove(workSpecId);
    }
}
