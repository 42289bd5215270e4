/*
 * A one-argument callback that discards its input and returns Unit, shared through a single static
 * instance.
 */
package app.home;

import kotlin.jvm.internal.Lambda;

import callbacks.functions.UnaryFunction;
import kotlin.Unit;

public final class PermissionResultCallback
extends Lambda
implements UnaryFunction {
    /**
     * Initialised in the static block. transform keeps no state, so one object serves all callers.
     */
    public static final PermissionResultCallback INSTANCE;

    // The permission array is ignored.
    @Override
    public final Object transform(Object object) {
        return Unit.INSTANCE;
    }

    static {
        PermissionResultCallback permissionResultCallback;
        INSTANCE = permissionResultCallback = new PermissionResultCallback();
    }

    public PermissionResultCallback() {
        // Arity 1 for Lambda, matching transform's single argument.
        super(1);
    }
}
