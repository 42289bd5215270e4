/*
 * Bridges a platform OutcomeReceiver callback to a Kotlin coroutine continuation. The inherited
 * AtomicBoolean starts false, and the first call to onResult or onError flips it, so the
 * continuation resumes once. Any later callback is ignored, and toString reports the flag.
 */
package app.platform.compat2;

import android.os.OutcomeReceiver;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ContinuationOutcomeReceiver<R, E extends Throwable> extends AtomicBoolean implements OutcomeReceiver<R, E> {
    public final Continuation<R> continuation;

    @Override
    public final String toString() {
        return "ContinuationOutcomeReceiver(outcomeReceived = " + get() + ")";
    }

    public ContinuationOutcomeReceiver(Continuation<R> continuation) {
        super(false);
        this.continuation = continuation;
    }

    @Override
    public final void onResult(R r) {
        if (compareAndSet(false, true)) {
            this.continuation.resumeWith(r);
        }
    }

    @Override
    public final void onError(E e) {
        if (compareAndSet(false, true)) {
            // Errors are wrapped as a failed Result so the suspended caller receives the
            // exception.
            this.continuation.resumeWith(ResultKt.createFailure(e));
        }
    }
}
