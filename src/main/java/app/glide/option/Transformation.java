/*
 * Glide key that produces a new resource from a given one for the requested output width and
 * height.
 */
package app.glide.option;

import android.content.Context;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;

public interface Transformation<T> extends Key {
  Resource<T> transform(Context context, Resource<T> resource, int outWidth, int outHeight);
}
