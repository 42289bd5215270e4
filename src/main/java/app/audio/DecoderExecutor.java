/*
 * Provides one shared cached thread pool whose threads print the stack trace of any uncaught
 * exception, a helper that blocks on a batch of futures, and shared buffer-size and parallelism
 * constants. The pool's thread factory takes each thread from the platform default factory and
 * attaches the printing handler to it. awaitAll then joins submitted work in array order. The
 * parallelism value is computed once at class load from the processor count, rounded down to a
 * power of two.
 */
package app.audio;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;

public final class DecoderExecutor {

    public static final class PrintingExceptionHandler implements Thread.UncaughtExceptionHandler {
        @Override
        public void uncaughtException(Thread thread, Throwable ex) {
            ex.printStackTrace();
        }
    }

    public static final class ExceptionHandlingThreadFactory implements ThreadFactory {
        final static public ThreadFactory defaultFactory = Executors.defaultThreadFactory();
        final public Thread.UncaughtExceptionHandler exceptionHandler;

        public ExceptionHandlingThreadFactory(PrintingExceptionHandler exceptionHandler) {
            this.exceptionHandler = exceptionHandler;
        }

        @Override
        public Thread newThread(Runnable runnable) {
            // Everything but the uncaught-exception handler comes from the default factory.
            final Thread t = defaultFactory.newThread(runnable);
            t.setUncaughtExceptionHandler(exceptionHandler);
            return t;
        }
    }

    /**
     * A cached pool creates threads on demand and reuses idle ones. Exceptions from tasks passed
     * to execute reach the printing handler, while those from submit are held in the returned
     * Future and surface through awaitAll.
     */
    public static final ExecutorService executor = Executors.newCachedThreadPool(
            new ExceptionHandlingThreadFactory(new PrintingExceptionHandler())
    );

    /**
     * Waits on the futures in order and throws at the first failure or interrupt, keeping the
     * interrupt flag. Any later futures are not waited on.
     */
    public static void awaitAll(Future<?>[] workers) {
        for (Future<?> worker : workers) {
            try {
                worker.get();
            } catch (ExecutionException | InterruptedException ex) {
                if (ex instanceof InterruptedException) Thread.currentThread().interrupt();
                throw new RuntimeException(ex);
            }
        }
    }

    public final static int BUFFER_SIZE = 8192;
    public final static int LARGE_BUFFER_SIZE = 65536;
    /**
     * For example, 6 processors give 4 and 8 give 8.
     */
    public final static int parallelism = nextLowerPowerOfTwo(Runtime.getRuntime().availableProcessors());


    // Largest power of two that is not greater than x.
    private static int nextLowerPowerOfTwo(int x) {
        if (x < 1) throw new IllegalArgumentException("x must be greater or equal 1");
        // For x = 6, log is about 2.585, its floor is 2, and 2^2 gives 4.
        double log = Math.log((double) x) / Math.log(2.0);
        return (int) Math.pow(2.0, Math.floor(log));
    }
}
