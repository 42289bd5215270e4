package callbacks.functions;

import o6.a_2;

public interface Producer<R> extends a_2<R> {
    /**
     * Takes no input; each call returns a value of type R.
     */
    R produce();
}
