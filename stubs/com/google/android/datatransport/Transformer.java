// Stand-in for Google datatransport (transport-api / transport-runtime) internals: called members only; nothing is sent.
package com.google.android.datatransport;

public interface Transformer<T, U> {
    U apply(T input);
}
