package com.google.common.io;

import kotlinsupport.StringTemplates;

import androidx.datastore.preferences.protobuf.e_2;

import com.google.common.annotations.GwtIncompatible;
import com.google.common.base.Ascii;
import com.google.common.base.Preconditions;
import com.google.common.math.IntMath;

import java.io.IOException;
import java.math.RoundingMode;

/**
 * Byte source whose toString renders the wrapped bytes in base16 or a fixed text, depending on the
 * subclass.
 */
@ElementTypesAreNonnullByDefault
@GwtIncompatible
public abstract class ByteSource {

  public static final class ConcatenatedByteSource extends ByteSource {

    @Override
    public final String toString() {
      // 19 is the length of the fixed text around the null part: 18 for "ByteSource.concat(" plus
      // 1 for ")".
      return StringTemplates.build("null".length() + 19, "ByteSource.concat(null)");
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

    public final byte[] a;
    public final int b;
    public final int c;

    public ByteArrayByteSource(byte[] bytes) {
      this.a = bytes;
      this.b = 0;
      this.c = bytes.length;
    }

    @Override
    public String toString() {
      // The encoding is cast below to StandardBaseEncoding and then Base16Encoding, so any other
      // encoding fails with ClassCastException.
      BaseEncoding encoding = BaseEncoding.a;
      int offset = this.b;
      int length = this.c;
      int end = offset + length;
      byte[] bytes = this.a;
      // With b at 0 and c at the array length, the range always fits the array.
      Preconditions.checkPositionIndexes(offset, end, bytes.length);
      BaseEncoding.Alphabet alphabet = ((BaseEncoding.StandardBaseEncoding) encoding).b;
      // Rounds up so a trailing partial group still gets room in the builder.
      int capacity = IntMath.divide(length, alphabet.e, RoundingMode.CEILING) * alphabet.d;
      StringBuilder builder = new StringBuilder(capacity);
      try {
        BaseEncoding.Base16Encoding base16 = (BaseEncoding.Base16Encoding) encoding;
        Preconditions.checkPositionIndexes(offset, end, bytes.length);
        for (int i = 0; i < length; i++) {
          int value = bytes[offset + i] & 0xff;
          char[] chars = base16.d;
          ((Appendable) builder).append(chars[value]);
          ((Appendable) builder).append(chars[value | 0x100]);
        }
      } catch (IOException e) {
        // Appendable declares IOException, but appending to a StringBuilder never throws it.
        throw new AssertionError(e);
      }
      String encoded = Ascii.b(builder.toString());
      // 17 is the length of the fixed text around the encoded part: 16 for "ByteSource.wrap(" plus
      // 1 for ")".
      return StringTemplates.concat(e_2.j(encoded, 17), "ByteSource.wrap(", encoded, ")");
    }
  }

  public final class SlicedByteSource extends ByteSource {

    @Override
    public final String toString() {
      throw null;
    }
  }

  public class AsCharSource extends CharSource {

    @Override
    public final String toString() {
      throw null;
    }
  }
}
