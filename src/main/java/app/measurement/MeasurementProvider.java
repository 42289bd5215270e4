package app.measurement;

import android.adservices.measurement.DeletionRequest;
import android.adservices.measurement.MeasurementManager;
import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.view.InputEvent;

import continuations.Resumable;
import coroutines.CancellableCall;
import platform.DirectExecutor;
import results.VoidResult;
import runtime.NullChecks;
import sound.SoundRepository;
import support.ContinuationSupport;
import suspension.SuspendState;

/**
 * Each method follows the suspend convention. It returns either its value or COROUTINE_SUSPENDED,
 * and in the suspended case the continuation is resumed later through the receiver.
 */
public abstract class MeasurementProvider {
    public abstract Object getApiStatus(Resumable<? super Integer> continuation);

    public abstract Object registerSource(Uri uri, InputEvent inputEvent, Resumable<? super VoidResult> continuation);

    public abstract Object registerTrigger(Uri uri, Resumable<? super VoidResult> continuation);

    @SuppressLint({"NewApi", "ClassVerificationFailure"})
    public static final class PlatformMeasurementApi extends MeasurementProvider {
        public final MeasurementManager measurementManager;

        // Requires a device that provides MeasurementManager. A null system service fails the
        // check here and no instance is built.
        public PlatformMeasurementApi(Context context) {
            NullChecks.checkNotNullParameter(context, "context");
            Object systemService = context.getSystemService(MeasurementManager.class);
            NullChecks.checkNotNullExpressionValue(systemService, "context.getSystemService\u2026:class.java\n            )");
            MeasurementManager measurementManager = (MeasurementManager) systemService;
            this.measurementManager = measurementManager;
        }

        @Override // app.measurement.MeasurementProvider
        public Object getApiStatus(Resumable<? super Integer> continuation) {
            // Cancellability is set up before the receiver is handed to the platform, so a
            // cancellation arriving during the call is seen. The same order appears in every
            // method below.
            CancellableCall cancellableContinuationImpl = new CancellableCall<>(1, ContinuationSupport.intercepted(continuation));
            cancellableContinuationImpl.initCancellability();
            this.measurementManager.getMeasurementApiStatus(new ApiStatusCallback(0), SoundRepository.toReceiver(cancellableContinuationImpl));
            Object result = cancellableContinuationImpl.getResult();
            // The probe runs only on the suspended path. A result that is already available is
            // returned directly as the status.
            if (result == SuspendState.COROUTINE_SUSPENDED) {
                ContinuationSupport.probeCoroutineSuspended(continuation);
            }
            return result;
        }

        @Override // app.measurement.MeasurementProvider
        public Object registerSource(Uri uri, InputEvent inputEvent, Resumable<? super VoidResult> continuation) {
            CancellableCall cancellableContinuationImpl = new CancellableCall<>(1, ContinuationSupport.intercepted(continuation));
            cancellableContinuationImpl.initCancellability();
            this.measurementManager.registerSource(uri, inputEvent, new DirectExecutor(2), SoundRepository.toReceiver(cancellableContinuationImpl));
            Object result = cancellableContinuationImpl.getResult();
            SuspendState coroutineSingletons = SuspendState.COROUTINE_SUSPENDED;
            if (result == coroutineSingletons) {
                ContinuationSupport.probeCoroutineSuspended(continuation);
            }
            // When not suspended, the caller always gets VoidResult.INSTANCE, whatever value the
            // call produced. registerTrigger works the same way.
            if (result == coroutineSingletons) {
                return result;
            }
            return VoidResult.INSTANCE;
        }

        @Override // app.measurement.MeasurementProvider
        public Object registerTrigger(Uri uri, Resumable<? super VoidResult> continuation) {
            CancellableCall cancellableContinuationImpl = new CancellableCall<>(1, ContinuationSupport.intercepted(continuation));
            cancellableContinuationImpl.initCancellability();
            this.measurementManager.registerTrigger(uri, new DirectExecutor(1), SoundRepository.toReceiver(cancellableContinuationImpl));
            Object result = cancellableContinuationImpl.getResult();
            SuspendState coroutineSingletons = SuspendState.COROUTINE_SUSPENDED;
            if (result == coroutineSingletons) {
                ContinuationSupport.probeCoroutineSuspended(continuation);
            }
            if (result == coroutineSingletons) {
                return result;
            }
            return VoidResult.INSTANCE;
        }

        public Object deleteRecords(DeletionParams deletionParams, Resumable<? super VoidResult> continuation) {
            CancellableCall cancellableContinuationImpl = new CancellableCall<>(1, ContinuationSupport.intercepted(continuation));
            cancellableContinuationImpl.initCancellability();
            new DeletionRequest.Builder();
            throw null;
        }

        public Object registerWebSource(WebSourceRequest webSourceRequest, Resumable<? super VoidResult> continuation) {
            CancellableCall cancellableContinuationImpl = new CancellableCall<>(1, ContinuationSupport.intercepted(continuation));
            cancellableContinuationImpl.initCancellability();
            throw null;
        }

        public Object registerWebTrigger(WebTriggerRequest webTriggerRequest, Resumable<? super VoidResult> continuation) {
            CancellableCall cancellableContinuationImpl = new CancellableCall<>(1, ContinuationSupport.intercepted(continuation));
            cancellableContinuationImpl.initCancellability();
            throw null;
        }
    }
}
