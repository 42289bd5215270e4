/*
 * A shared zero-argument callback that does nothing and returns Unit, kept as one static instance.
 */
package app.home;

import kotlin.jvm.internal.Lambda;

import callbacks.functions.Producer;
import kotlin.Unit;

public final class NoOpCallback
extends Lambda
implements Producer {
    public static final NoOpCallback INSTANCE;

    @Override
    public final Object produce() {
        return Unit.INSTANCE;
    }

    static {
        NoOpCallback noOpCallback;
        INSTANCE = noOpCallback = new NoOpCallback();
    }

    public NoOpCallback() {
        // Arity 0, since produce takes no arguments.
        super(0);
    }
}
