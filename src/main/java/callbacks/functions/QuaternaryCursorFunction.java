package callbacks.functions;

import android.database.sqlite.SQLiteCursor;

import o6.a_2;

public interface QuaternaryCursorFunction<P1, P2, P3, P4, R> extends a_2<R> {
    /**
     * Takes four untyped arguments; the returned SQLiteCursor holds database resources until
     * closed.
     */
    SQLiteCursor queryCursor(Object first, Object second, Object third, Object fourth);
}
