package app.image;

import com.bumptech.glide.f_2;

import java.security.MessageDigest;

import app.glide.option.l_2;

import y3.v_2;

public final class IdentityTransformation<T> implements l_2<T> {
    /**
     * Stateless, so one shared instance serves every type argument.
     */
    public static final IdentityTransformation instance = new IdentityTransformation<>();

    // Contributes nothing to the digest.
    @Override
    public void a(MessageDigest digest) {
    }

    /**
     * Returns the same resource untouched, whatever width and height are.
     */
    @Override
    public v_2 b(f_2 context, v_2 resource, int width, int height) {
        return resource;
    }
}
