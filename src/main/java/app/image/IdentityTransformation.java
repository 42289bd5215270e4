/*
 * A Glide transformation that hands back each resource unchanged and adds nothing to the disk
 * cache key. It is shared through one raw-typed instance.
 */
package app.image;

import android.content.Context;

import java.security.MessageDigest;

import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.engine.Resource;

public final class IdentityTransformation<T> implements Transformation<T> {
    public static final IdentityTransformation instance = new IdentityTransformation<>();

    // Contributes nothing to the digest.
    @Override
    public void updateDiskCacheKey(MessageDigest digest) {
    }

    @Override
    public Resource<T> transform(Context context, Resource<T> resource, int width, int height) {
        // The same resource object comes back, so no new resource is allocated and no size is
        // applied.
        return resource;
    }
}
