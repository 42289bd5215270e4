/*
 * Exposes attribution measurement calls (API status, source registration and trigger registration)
 * as Kotlin suspend functions, whose Continuation argument and Object return follow the suspend
 * calling convention. PlatformMeasurementApi backs them with the platform MeasurementManager
 * obtained from the constructor's context. Each call builds a CancellableContinuationImpl over the
 * caller's intercepted continuation and hands it to the platform method inside a
 * ContinuationOutcomeReceiver. It then asks the continuation for a result. That is either the
 * value, if the platform already answered, or the COROUTINE_SUSPENDED marker, after which the
 * caller is resumed later through that continuation.
 */
package app.measurement;

import android.adservices.measurement.DeletionRequest;
import android.adservices.measurement.MeasurementManager;
import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.view.InputEvent;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuationImpl;
import platform.DirectExecutor;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import app.platform.compat2.ContinuationOutcomeReceiver;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugProbesKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public abstract class MeasurementProvider {
    /**
     * Returns the status Integer directly or COROUTINE_SUSPENDED, so it is meant to be called from
     * Kotlin coroutine code rather than as a plain Java method.
     */
    public abstract Object getApiStatus(Continuation<? super Integer> continuation);

    public abstract Object registerSource(Uri uri, InputEvent inputEvent, Continuation<? super Unit> continuation);

    public abstract Object registerTrigger(Uri uri, Continuation<? super Unit> continuation);

    @SuppressLint({"NewApi", "ClassVerificationFailure"})
    public static final class PlatformMeasurementApi extends MeasurementProvider {
        // Fetched once in the constructor and used by the status and registration calls on this
        // instance.
        public final MeasurementManager measurementManager;

        public PlatformMeasurementApi(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // getSystemService returns null where the measurement service is not available; the
            // check below then throws instead of storing null.
            Object systemService = context.getSystemService(MeasurementManager.class);
            Intrinsics.checkNotNullExpressionValue(systemService, "context.getSystemService\u2026:class.java\n            )");
            MeasurementManager measurementManager = (MeasurementManager) systemService;
            this.measurementManager = measurementManager;
        }

        @Override // app.measurement.MeasurementProvider
        public Object getApiStatus(Continuation<? super Integer> continuation) {
            CancellableContinuationImpl cancellableContinuationImpl = new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(continuation), 1);
            // Cancellability is set up before the platform call and before getResult, so
            // cancelling the caller's job can act on this continuation.
            cancellableContinuationImpl.initCancellability();
            this.measurementManager.getMeasurementApiStatus(new ApiStatusCallback(0), new ContinuationOutcomeReceiver(cancellableContinuationImpl));
            // getResult returns the value if the continuation was already resumed, and throws if
            // it was resumed with an exception. Otherwise it returns COROUTINE_SUSPENDED.
            Object result = cancellableContinuationImpl.getResult();
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                // Only a debugger hook; it does not change what is returned.
                DebugProbesKt.probeCoroutineSuspended(continuation);
            }
            return result;
        }

        @Override // app.measurement.MeasurementProvider
        public Object registerSource(Uri uri, InputEvent inputEvent, Continuation<? super Unit> continuation) {
            CancellableContinuationImpl cancellableContinuationImpl = new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(continuation), 1);
            cancellableContinuationImpl.initCancellability();
            this.measurementManager.registerSource(uri, inputEvent, new DirectExecutor(2), new ContinuationOutcomeReceiver(cancellableContinuationImpl));
            Object result = cancellableContinuationImpl.getResult();
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            if (result == coroutineSingletons) {
                DebugProbesKt.probeCoroutineSuspended(continuation);
            }
            // When not suspended, the caller always gets Unit.INSTANCE, whatever value the
            // call produced. registerTrigger works the same way.
            if (result == coroutineSingletons) {
                // The marker must be returned unchanged so the coroutine machinery knows to wait
                // for the later resume.
                return result;
            }
            return Unit.INSTANCE;
        }

        @Override // app.measurement.MeasurementProvider
        public Object registerTrigger(Uri uri, Continuation<? super Unit> continuation) {
            CancellableContinuationImpl cancellableContinuationImpl = new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(continuation), 1);
            cancellableContinuationImpl.initCancellability();
            // Built the same way as registerSource, but the platform call takes no input event.
            this.measurementManager.registerTrigger(uri, new DirectExecutor(1), new ContinuationOutcomeReceiver(cancellableContinuationImpl));
            Object result = cancellableContinuationImpl.getResult();
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            if (result == coroutineSingletons) {
                DebugProbesKt.probeCoroutineSuspended(continuation);
            }
            if (result == coroutineSingletons) {
                return result;
            }
            return Unit.INSTANCE;
        }

        public Object deleteRecords(DeletionParams deletionParams, Continuation<? super Unit> continuation) {
            CancellableContinuationImpl cancellableContinuationImpl = new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(continuation), 1);
            cancellableContinuationImpl.initCancellability();
            new DeletionRequest.Builder();
            throw null;
        }

        public Object registerWebSource(WebSourceRequest webSourceRequest, Continuation<? super Unit> continuation) {
            CancellableContinuationImpl cancellableContinuationImpl = new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(continuation), 1);
            cancellableContinuationImpl.initCancellability();
            throw null;
        }

        public Object registerWebTrigger(WebTriggerRequest webTriggerRequest, Continuation<? super Unit> continuation) {
            CancellableContinuationImpl cancellableContinuationImpl = new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(continuation), 1);
            cancellableContinuationImpl.initCancellability();
            throw null;
        }
    }
}
