/*
 * A one-argument Kotlin function that ignores its argument and always returns Unit, shared through
 * the static instance.
 */
package app.functions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BooleanAction extends Lambda implements Function1 {
    public static final BooleanAction instance = new BooleanAction();

    public BooleanAction() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        return Unit.INSTANCE;
    }
}
