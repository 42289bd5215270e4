/*
 * A zero-argument Kotlin function that does nothing but return Unit, reused through the static
 * instance.
 */
package app.functions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UnitAction extends Lambda implements Function0 {
    public static final UnitAction instance = new UnitAction();

    public UnitAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
