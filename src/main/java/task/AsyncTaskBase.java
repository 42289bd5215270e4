/*
 * Runs one background job per execute call on a single worker thread shared by every subclass, so
 * tasks queue behind each other. Results come back through a Handler on the main looper. execute
 * sets the status and runs onPreExecute on the calling thread before it submits the job. The
 * cancelled flag is checked only when the result is delivered.
 */
package task;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * A small AsyncTask: doInBackground runs on a worker thread, then onPostExecute (or onCancelled
 * after cancel()) runs on the main thread. status is 1 pending, 2 running, 3 finished.
 */
public abstract class AsyncTaskBase {
    /**
     * There is one thread for the whole app, so a long doInBackground delays every later task.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public volatile int status = 1;
    private volatile boolean cancelled;
    private Future<?> future;

    public final void execute(final Object[] params) {
        status = 2;
        onPreExecute();
        final Handler handler = new Handler(Looper.getMainLooper());
        future = EXECUTOR.submit(new Runnable() {
            @Override
            public void run() {
                final Object result = doInBackground(params);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        status = 3;
                        // If cancel came while doInBackground was running, its result is still
                        // computed, but onCancelled runs in place of onPostExecute.
                        if (cancelled) {
                            onCancelled();
                        } else {
                            onPostExecute(result);
                        }
                    }
                });
            }
        });
    }

    public final void cancel() {
        cancelled = true;
        if (future != null) {
            future.cancel(true);
        }
    }

    public abstract Object doInBackground(Object[] params);

    public abstract void onPostExecute(Object result);

    public void onPreExecute() {
    }

    public void onCancelled() {
    }
}
