/*
 * Encoder of Glide resources that also reports which encode strategy applies for the given
 * options.
 */
package app.glide.option;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.engine.Resource;

public interface EncoderProvider<T> extends ResourceEncoder<Resource<T>> {
  EncodeStrategy getEncoder(Options options);
}
