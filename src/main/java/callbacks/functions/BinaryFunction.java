package callbacks.functions;

import o6.a_2;

public interface BinaryFunction<P1, P2, R> extends a_2<R> {
    /**
     * Takes two arguments in the order given and yields one R.
     */
    R combine(P1 first, P2 second);
}
