package app.glide.option;

import java.io.File;

/**
 * Encodes data into a {@link File} using the given {@link Options}.
 */
public interface ResourceEncoder<T> {
  /**
   * Implementations read settings through Options.get, which falls back to each option's default.
   */
  boolean encode(T data, File file, Options options);
}
