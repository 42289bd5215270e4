// Stand-in for Google datatransport (transport-api / transport-runtime) internals: called members only; nothing is sent.
package com.google.android.datatransport.runtime;

/** Where events go. */
public final class TransportContext {
}
