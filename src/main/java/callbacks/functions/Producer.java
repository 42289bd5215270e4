package callbacks.functions;

import kotlin.jvm.functions.Function0;

public interface Producer<R> extends Function0<R> {
    /**
     * Takes no input; each call returns a value of type R.
     */
    R produce();

    // Function0's method: a Producer can be handed to Kotlin code as a () -> R.
    @Override
    default R invoke() {
        return produce();
    }
}
