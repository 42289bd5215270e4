/*
 * Asks a list of ImageHeaderParser objects, in order, for an image's type or orientation and
 * returns the first known answer. Every parser must see the data from its start, so after each
 * attempt the buffer is rewound or the stream reset to its mark, even when the attempt throws.
 * Stream input is first made markable. An exception from a parser is not caught, so it ends the
 * search and the later parsers are never asked.
 */
package com.bumptech.glide.load;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class ImageHeaderParserChain {

    /**
     * Parsers are tried in list order, and the first type other than UNKNOWN wins. A null buffer
     * or an empty list gives UNKNOWN.
     */
    public static ImageHeaderParser.ImageType getType(@NonNull List<ImageHeaderParser> parsers, @Nullable ByteBuffer buffer) throws IOException {
        if (buffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        } else {
            int size = parsers.size();

            ImageHeaderParser.ImageType type;
            for (int i = 0; i < size; ++i) {
                try {
                    type = (parsers.get(i)).getType(buffer);
                } finally {
                    com.bumptech.glide.util.ByteBufferUtil.rewind(buffer);
                }

                // Example: with parsers answering UNKNOWN and then PNG, the first is asked, the
                // buffer is rewound, and the second's PNG is returned.
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            }

            type = ImageHeaderParser.ImageType.UNKNOWN;
            return type;
        }
    }

    /**
     * Same first-match rule as the buffer variant, but for a stream. A null stream or no parsers
     * gives UNKNOWN.
     */
    public static ImageHeaderParser.ImageType getType(@Nullable ArrayPool arrayPool, @Nullable InputStream stream, @NonNull List<ImageHeaderParser> parsers) throws IOException {
        if (stream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        } else {
            InputStream markedStream;
            // The loop depends on mark/reset, so a stream without it is wrapped in a buffered
            // stream backed by the given pool.
            if (!stream.markSupported()) {
                // The wrapper is local and never returned, so bytes it buffers from the source
                // stay consumed from the source after this method returns.
                markedStream = new RecyclableBufferedInputStream(stream, arrayPool);
            } else {
                // A markable stream is used as it is; because every attempt ends with reset(), the
                // caller's stream is back at its entry position on return.
                markedStream = stream;
            }

            // Each parser reads from the start, so the stream is reset after every attempt.
            markedStream.mark(5242880);
            int size = parsers.size();

            ImageHeaderParser.ImageType type;
            for (int i = 0; i < size; ++i) {
                try {
                    type = (parsers.get(i)).getType(markedStream);
                } finally {
                    // The reset sits in finally so it also runs when a parser throws. If a parser
                    // read past the 5242880-byte mark limit, the reset may fail.
                    markedStream.reset();
                }

                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            }

            type = ImageHeaderParser.ImageType.UNKNOWN;
            return type;
        }
    }

    /**
     * Returns the first orientation other than -1. -1 means unknown, and is also the result for a
     * null stream or an empty list.
     */
    public static int getOrientation(@Nullable ArrayPool arrayPool, @Nullable InputStream stream, @NonNull List<ImageHeaderParser> parsers) throws IOException {
        if (stream == null) {
            return -1;
        } else {
            InputStream markedStream;
            if (!stream.markSupported()) {
                markedStream = new RecyclableBufferedInputStream(stream, arrayPool);
            } else {
                markedStream = stream;
            }

            // Each parser reads from the start, so the stream is reset after every attempt.
            markedStream.mark(5242880);
            int size = parsers.size();

            int i;
            int orientation;
            for (i = 0; i < size; ++i) {
                try {
                    // arrayPool is handed to each parser as well as to the wrapper.
                    orientation = (parsers.get(i)).getOrientation(markedStream, arrayPool);
                } finally {
                    markedStream.reset();
                }

                // -1 is the no-answer value, so a parser returning -1 passes the turn to the next
                // one, just as UNKNOWN does above.
                if (orientation != -1) {
                    return orientation;
                }
            }

            orientation = -1;
            return orientation;
        }
    }
}
