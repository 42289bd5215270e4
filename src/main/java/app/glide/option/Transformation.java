package app.glide.option;

import engine.Resource;

/**
 * Extends CacheKey, so each transformation must add its settings to cache-key digests.
 */
public interface Transformation<T> extends CacheKey {
  Resource<T> transform(com.bumptech.glide.f_2 key, Resource<T> resource, int outWidth, int outHeight);
}
