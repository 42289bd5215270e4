package callbacks.functions;

import l7.f_2;
import o6.a_2;

public interface TernaryFunction<P1, P2, P3, R> extends a_2<R> {
    /**
     * Returns a plain Object, so callers must cast the result themselves.
     */
    Object execute(f_2 first, Object second, Object third);
}
