/*
 * Callback taking four Object arguments and returning an SQLiteCursor, typed as a Kotlin Function.
 */
package callbacks.functions;

import android.database.sqlite.SQLiteCursor;

import kotlin.Function;

public interface QuaternaryCursorFunction<P1, P2, P3, P4, R> extends Function<R> {
    SQLiteCursor queryCursor(Object first, Object second, Object third, Object fourth);
}
