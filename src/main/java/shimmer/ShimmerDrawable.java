/*
 * Draws an animated shimmer: a gradient shader built from a Shimmer config and slid across the
 * drawable's bounds as the animator progresses. onBoundsChange records the size, rebuilds the
 * shader through updateShader and then tries startAnimation. Each animator update invalidates the
 * drawable, so draw runs again with the new fraction. draw rotates the shader by the tilt around
 * the centre and shifts it along the configured direction before filling the bounds. Nothing is
 * drawn until a config and a shader both exist, and setAlpha and setColorFilter ignore their
 * arguments.
 */
package shimmer;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

public final class ShimmerDrawable extends Drawable {

    /**
     * Supplies the fraction read in draw; when null, the shimmer stays at its starting offset.
     */
    public ValueAnimator animator;
    public Shimmer config;
    public final ValueAnimator.AnimatorUpdateListener animatorListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public final void onAnimationUpdate(ValueAnimator valueAnimator) {
            // Each frame invalidates the drawable, which asks its callback to redraw it with the
            // new fraction.
            ShimmerDrawable.this.invalidateSelf();
        }
    };
    public final Paint paint = new Paint();
    /**
     * Local bounds with origin 0,0 and the drawable's size, set in onBoundsChange.
     */
    public final Rect bounds = new Rect();
    /**
     * Reused by every draw and reset first, so no transform carries over between frames.
     */
    public final Matrix matrix = new Matrix();

    public ShimmerDrawable() {
        this.paint.setAntiAlias(true);
    }

    public final void startAnimation() {
        ValueAnimator valueAnimator = this.animator;
        // Starts only when an animator exists and is idle, config.autoStart is set, and a callback is
        // attached. Without a callback, invalidateSelf reaches no view.
        if (valueAnimator != null && !valueAnimator.isStarted()) {
            Shimmer shimmer = this.config;
            if (shimmer != null && shimmer.autoStart) {
                if (getCallback() != null) {
                    this.animator.start();
                }
            }
        }
    }

    public final void updateShader() {
        Shader shader;
        Rect drawBounds = getBounds();
        int width = drawBounds.width();
        int height = drawBounds.height();
        // A zero width or height, or a missing config, leaves the paint's previous shader in
        // place.
        if (width != 0) {
            if (height != 0) {
                Shimmer shimmer = this.config;
                if (shimmer != null) {
                    int shaderWidth = shimmer.fixedWidth;
                    // A non-positive size falls back to a fraction of the bounds: widthRatio = 0.5 on a 200
                    // px width gives 100.
                    if (shaderWidth <= 0) {
                        shaderWidth = Math.round(shimmer.widthRatio * ((float) width));
                    }
                    shimmer = this.config;
                    int shaderHeight = shimmer.fixedHeight;
                    if (shaderHeight <= 0) {
                        shaderHeight = Math.round(shimmer.heightRatio * ((float) height));
                    }
                    shimmer = this.config;
                    int shape = shimmer.shape;
                    if (shape == 1) {
                        shimmer = this.config;
                        // Shape 1 gives a radial gradient centred in the shader box with radius
                        // max side / √2; a 100 × 60 box gives about 70.7.
                        shader = new RadialGradient(shaderWidth / 2.0f, shaderHeight / 2.0f, (float) (((double) Math.max(shaderWidth, shaderHeight)) / Math.sqrt(2.0d)), shimmer.colors, shimmer.positions, Shader.TileMode.CLAMP);
                    } else {
                        // Vertical directions run the gradient along y, the others along x.
                        int direction = shimmer.direction;
                        if (direction == 1 || direction == 3) {
                            shaderWidth = 0;
                        }
                        if (direction != 1 && direction != 3) {
                            shaderHeight = 0;
                        }
                        float endX = (float) shaderWidth;
                        float endY = (float) shaderHeight;
                        shimmer = this.config;
                        // For a horizontal direction with shaderWidth 100, the gradient runs from
                        // (0,0) to (100,0), and CLAMP extends the edge colours beyond that.
                        shader = new LinearGradient(0.0f, 0.0f, endX, endY, shimmer.colors, shimmer.positions, Shader.TileMode.CLAMP);
                    }
                    this.paint.setShader(shader);
                }
            }
        }
    }

    @Override
    public final void draw(Canvas canvas) {
        float animatedValue;
        if (this.config != null) {
            Paint shaderPaint = this.paint;
            if (shaderPaint.getShader() != null) {
                // Each extent grows by the other side times tan(tilt). At 20°, a 100 × 50 rect gives
                // a width of 118.2 and a height of 86.4.
                float tan = (float) Math.tan(Math.toRadians(this.config.tilt));
                Rect rect = this.bounds;
                float height = rect.height() + (((float) rect.width()) * tan);
                float width = ((float) rect.width()) + (((float) rect.height()) * tan);
                ValueAnimator valueAnimator = this.animator;
                float dx = 0.0f;
                if (valueAnimator != null) {
                    animatedValue = valueAnimator.getAnimatedFraction();
                } else {
                    animatedValue = 0.0f;
                }
                // From here on, height holds the vertical offset.
                int direction = this.config.direction;
                // Directions other than 1, 2 and 3 sweep dx from -width to +width, 2 sweeps it
                // from +width to -width, 1 sweeps the offset from -height to +height and 3 from
                // +height to -height; at fraction 0.25 with width 118.2, the default case gives dx
                // = -59.1.
                if (direction != 1) {
                    if (direction != 2) {
                        if (direction != 3) {
                            float negWidth = -width;
                            dx = (width - negWidth) * animatedValue + negWidth;
                            height = 0.0f;
                        } else {
                            height = (-height - height) * animatedValue + height;
                        }
                    } else {
                        dx = (-width - width) * animatedValue + width;
                        height = 0.0f;
                    }
                } else {
                    float negHeight = -height;
                    height = (height - negHeight) * animatedValue + negHeight;
                }
                Matrix shaderMatrix = this.matrix;
                shaderMatrix.reset();
                // Rotating about the centre tilts the gradient, and the translate applied after it
                // moves the sweep along screen axes, not tilted ones.
                shaderMatrix.setRotate(this.config.tilt, ((float) rect.width()) / 2.0f, ((float) rect.height()) / 2.0f);
                shaderMatrix.postTranslate(dx, height);
                shaderPaint.getShader().setLocalMatrix(shaderMatrix);
                // Only the stored 0-origin rectangle is filled, through the shader's local matrix
                // set above.
                canvas.drawRect(rect, shaderPaint);
            }
        }
    }

    @Override
    public final int getOpacity() {
        Shimmer shimmer = this.config;
        // With no config the drawable reports itself opaque.
        if (shimmer == null || (!shimmer.clipToChildren && !shimmer.alphaShimmer)) {
            return PixelFormat.OPAQUE;
        }
        // Translucent whenever clipToChildren or alphaShimmer is set in the config.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public final void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);
        int width = rect.width();
        int height = rect.height();
        // The rectangle keeps a 0,0 origin whatever the bounds' position, so draw fills from the
        // canvas origin.
        this.bounds.set(0, 0, width, height);
        // The shader is rebuilt for the new size before the animator may start, because its first
        // update triggers a draw with that shader.
        updateShader();
        startAnimation();
    }

    @Override
    public final void setAlpha(int alpha) {
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
    }
}
