package callbacks.functions;

import kotlin.jvm.functions.Function1;

public interface UnaryFunction<P1, R> extends Function1<P1, R> {
    /**
     * Maps one argument of type P1 to a result of type R.
     */
    R transform(P1 argument);

    // Function1's method: a UnaryFunction can be handed to Kotlin code as a (P1) -> R.
    @Override
    default R invoke(P1 argument) {
        return transform(argument);
    }
}
