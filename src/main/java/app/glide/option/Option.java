package app.glide.option;

import android.text.TextUtils;

import java.security.MessageDigest;


/**
 * A keyed option with a default value and an updater that adds it to a cache key digest.
 *
 * <p>Two options are equal when their keys are equal.
 *
 * @param <T> The type of the option.
 */
public final class Option<T> {
    /**
     * Default returned by Options.get when no value has been set for this option.
     */
    public final T value;
    public final String key;

    /**
     * Filled lazily by Options.updateDiskCacheKey. Every fill holds the same bytes, so two threads
     * racing only repeat the work.
     */
    public volatile byte[] keyBytes;

    /**
     * Returns a new option for the given key with the given default value and an updater that
     * does nothing.
     *
     * @param key The key that identifies the option; must not be null or empty.
     * @param value The default value. Value may be null.
     */
    public static Option of(Object value, String key) {
        // Argument order is (value, key), the reverse of the constructor's order.
        return new Option<>(key, value, EMPTY_UPDATER);
    }

    public Option(String key, T value, CacheKeyUpdater<T> updater) {
        // A null or empty key throws, because equality and hashing depend on key alone.
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.key = key;
        this.value = value;
        this.updater = updater;
    }

    @Override public String toString() {
        return "Option{key='" + key + "'}";
    }

    /**
     * Options with the same key are equal even when their defaults or updaters differ, so they
     * replace each other in Options.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof Option) {
            Option<?> other = (Option<?>) o;
            return key.equals(other.key);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    public final CacheKeyUpdater<T> updater;

    public interface CacheKeyUpdater<T> {
        void update(byte[] keyBytes, T value, MessageDigest messageDigest);
    }

    /**
     * Adds nothing to the digest, so an option built with of() does not change cache keys.
     */
    public static final CacheKeyUpdater<Object> EMPTY_UPDATER = new CacheKeyUpdater<Object>() {
        @Override public void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
        // Do nothing.
        }
    };
}
