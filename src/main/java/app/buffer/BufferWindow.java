package app.buffer;

import i7.b0;

import java.nio.ByteBuffer;

public class BufferWindow {
    public ByteBuffer buffer;
    public int offset;
    public int limit;
    public int tag;

    public BufferWindow() {
        if (b0.b == null) {
            b0.b = new b0();
        }
    }

    /**
     * Returns 0 for any n at or past limit; n is counted from offset.
     */
    public final int readShort(int n) {
        if (n < limit) {
            return buffer.getShort(offset + n);
        }
        return 0;
    }
}
