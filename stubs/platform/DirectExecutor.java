// Stand-in for an R8-merged executor lambda (Runnable::run) of a library, used by the recovered
// app.measurement.MeasurementProvider: runs each task at once on the calling thread.
package platform;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
    /** Which merged lambda this was; every kind runs its task directly. */
    public final int kind;

    public DirectExecutor(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
