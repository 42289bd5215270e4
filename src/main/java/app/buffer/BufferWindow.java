/*
 * Reads shorts from a ByteBuffer relative to an offset, bounded by a limit, and installs a default
 * UTF-8 helper on construction if none is set.
 */
package app.buffer;

import androidx.emoji2.text.flatbuffer.Utf8;
import androidx.emoji2.text.flatbuffer.Utf8Safe;

import java.nio.ByteBuffer;

public class BufferWindow {
    public ByteBuffer buffer;
    public int offset;
    public int limit;
    public int tag;

    public BufferWindow() {
        if (Utf8.getDefault() == null) {
            Utf8.setDefault(new Utf8Safe());
        }
    }

    public final int readShort(int n) {
        // n is compared only with limit. Any index at or past limit returns 0 instead of reading
        // the buffer.
        if (n < limit) {
            return buffer.getShort(offset + n);
        }
        return 0;
    }
}
