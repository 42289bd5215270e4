/*
 * Builds the toString descriptions of several ByteSource subclasses. The array-backed source
 * renders its bytes as uppercase hexadecimal, reading digits from a 512-entry table that a static
 * initializer fills once. It cuts the result to 30 characters and wraps it as
 * ByteSource.wrap(...). The empty source passes a zero-length array to the array-backed
 * constructor but overrides toString with a fixed name, and the concatenated source returns fixed
 * text.
 */
package com.google.common.io;

import com.google.common.annotations.GwtIncompatible;
import com.google.common.base.Ascii;
import com.google.common.base.Preconditions;
import com.google.common.math.IntMath;

import java.io.IOException;
import java.math.RoundingMode;

@ElementTypesAreNonnullByDefault
@GwtIncompatible
public abstract class ByteSource {

  public static final class ConcatenatedByteSource extends ByteSource {

    @Override
    public final String toString() {
      // The capacity 4 + 19 = 23 equals the length of the appended text exactly.
      return new StringBuilder("null".length() + 19).append("ByteSource.concat(null)").toString();
    }
  }

  public static final class EmptyByteSource extends ByteSource.ByteArrayByteSource {
    // An instance is created as soon as the class is loaded.
    static {
      new ByteSource.EmptyByteSource();
    }

    public EmptyByteSource() {
      super(new byte[0]);
    }

    @Override
    public final String toString() {
      return "ByteSource.empty()";
    }
  }

  public static class ByteArrayByteSource extends ByteSource {

    // The base16 digit table: entry i holds the high digit of byte i, entry i | 0x100 its low
    // digit.
    static final char[] BASE16_CHARS = new char[512];

    static {
      // For byte 0xA7 the loop stores 'A' at index 0xA7 and '7' at index 0x1A7, so encoding needs
      // one lookup per digit.
      for (int i = 0; i < 256; i++) {
        BASE16_CHARS[i] = "0123456789ABCDEF".charAt(i >>> 4);
        BASE16_CHARS[i | 0x100] = "0123456789ABCDEF".charAt(i & 0xF);
      }
    }

    public final byte[] a;
    public final int b;
    public final int c;

    /**
     * The array is stored as given, not copied; b starts at 0 and c at the array length, so
     * toString encodes the whole array.
     */
    public ByteArrayByteSource(byte[] bytes) {
      this.a = bytes;
      this.b = 0;
      this.c = bytes.length;
    }

    @Override
    public String toString() {
      // Guava's base16 encoding; its digits are read from BASE16_CHARS below.
      BaseEncoding encoding = BaseEncoding.base16();
      int offset = this.b;
      int length = this.c;
      int end = offset + length;
      byte[] bytes = this.a;
      // With b at 0 and c at the array length this check passes; it throws
      // IndexOutOfBoundsException if the range ever falls outside the array.
      Preconditions.checkPositionIndexes(offset, end, bytes.length);
      int capacity = encoding.maxEncodedSize(length);
      StringBuilder builder = new StringBuilder(capacity);
      try {
        Preconditions.checkPositionIndexes(offset, end, bytes.length);
        for (int i = 0; i < length; i++) {
          // Masking turns the signed byte into 0..255, so byte -1 becomes 255 and encodes as FF.
          int value = bytes[offset + i] & 0xff;
          char[] chars = BASE16_CHARS;
          ((Appendable) builder).append(chars[value]);
          ((Appendable) builder).append(chars[value | 0x100]);
        }
      } catch (IOException e) {
        // StringBuilder does not throw IOException from append, so this path is treated as
        // impossible.
        throw new AssertionError(e);
      }
      // Text longer than 30 characters is cut to 27 plus "...", so 20 bytes (40 digits) show only
      // their first 27 digits.
      String encoded = Ascii.truncate(builder.toString(), 30, "...");
      // The extra 17 covers the 16-character prefix and the closing parenthesis.
      return new StringBuilder(encoded.length() + 17).append("ByteSource.wrap(").append(encoded).append(")").toString();
    }
  }

  public final class SlicedByteSource extends ByteSource {

    @Override
    public final String toString() {
      throw null;
    }
  }

  public abstract class AsCharSource extends CharSource {

    @Override
    public final String toString() {
      throw null;
    }
  }
}
