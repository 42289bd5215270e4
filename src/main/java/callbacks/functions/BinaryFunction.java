/*
 * Two-argument callback written in Java that Kotlin code can call as a (P1, P2) -> R.
 */
package callbacks.functions;

import kotlin.jvm.functions.Function2;

public interface BinaryFunction<P1, P2, R> extends Function2<P1, P2, R> {
    R combine(P1 first, P2 second);

    // Function2's method.
    @Override
    default R invoke(P1 first, P2 second) {
        return combine(first, second);
    }
}
