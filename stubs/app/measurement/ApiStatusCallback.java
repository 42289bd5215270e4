// Stand-in for an R8-merged executor lambda of androidx.privacysandbox's measurement API, used by the
// recovered MeasurementProvider: runs each task at once on the calling thread.
package app.measurement;

import java.util.concurrent.Executor;

public final class ApiStatusCallback implements Executor {
    /** Which merged lambda this was; every kind runs its task directly. */
    public final int kind;

    public ApiStatusCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
