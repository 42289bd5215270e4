package callbacks.functions;

import o6.a_2;

public interface UnaryFunction<P1, R> extends a_2<R> {
    /**
     * Maps one argument of type P1 to a result of type R.
     */
    R transform(P1 argument);
}
