/*
 * Holds the option values for one Glide load and forms part of its cache key. Equality and hash
 * come from the map, and updateDiskCacheKey feeds each entry to its option's updater.
 */
package app.glide.option;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.CachedHashCodeArrayMap;

import java.security.MessageDigest;

/**
 * A mutable mapping between {@link Option Options} and values.
 */
public final class Options implements Key {

  public final CachedHashCodeArrayMap<Option<?>, Object> values = new CachedHashCodeArrayMap<>();

  @SuppressWarnings("unchecked")
  public <T> T get(Option<T> option) {
    // A stored value wins even when it is null; only an absent option falls back to the option's
    // default.
    return values.containsKey(option) ? (T) values.getOrDefault(option, null) : option.value;
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof Options) {
      Options other = (Options) o;
      return values.equals(other.values);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return values.hashCode();
  }

  @Override
  public String toString() {
    return "Options{" + "values=" + values + '}';
  }

  @SuppressWarnings("unchecked")
  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    // Entries are visited in the map's index order, so the digest depends on that order as well as
    // on the entries themselves.
    for (int i = 0; i < this.values.size(); i++) {
      Option option = values.keyAt(i);
      Object value = values.valueAt(i);
      Option.CacheKeyUpdater updater = option.updater;
      // Key bytes are computed once and cached on the option.
      if (option.keyBytes == null) {
        option.keyBytes = option.key.getBytes(Key.CHARSET);
      }
      updater.update(option.keyBytes, value, messageDigest);
    }
  }
}
