/*
 * Callback given a coroutine FlowCollector and two Object arguments, returning an untyped Object.
 */
package callbacks.functions;

import kotlin.Function;
import kotlinx.coroutines.flow.FlowCollector;

public interface TernaryFunction<P1, P2, P3, R> extends Function<R> {
    Object execute(FlowCollector first, Object second, Object third);
}
