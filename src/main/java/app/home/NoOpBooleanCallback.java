/*
 * A single shared callback that takes one argument, ignores it and returns Unit.
 */
package app.home;

import kotlin.jvm.internal.Lambda;

import callbacks.functions.UnaryFunction;
import kotlin.Unit;

public final class NoOpBooleanCallback
extends Lambda
implements UnaryFunction {
    /**
     * Created once in the static block. transform holds no state, so one object can serve every
     * caller.
     */
    public static final NoOpBooleanCallback INSTANCE;

    // The boolean result is ignored.
    @Override
    public final Object transform(Object object) {
        return Unit.INSTANCE;
    }

    static {
        NoOpBooleanCallback noOpBooleanCallback;
        INSTANCE = noOpBooleanCallback = new NoOpBooleanCallback();
    }

    public NoOpBooleanCallback() {
        // Arity 1 for Lambda, matching transform's single argument.
        super(1);
    }
}
