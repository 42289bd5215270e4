package app.glide.option;

import engine.Resource;

/**
 * Also chooses an EncodeMode from the supplied options.
 */
public interface EncoderProvider<T> extends ResourceEncoder<Resource<T>> {
  EncodeMode getEncoder(Options options);
}
