package animation.keyframe;

import android.graphics.PointF;

import animation.BaseAnimation;
import animation.FloatAnimation;
import animation.SplitPointAnimation;
import frames.ValueFrame;

import java.util.List;

/**
 * Position is animated as separate x and y float tracks, so there is no single keyframe list.
 */
public final class AnimatableSplitDimensionPathValue implements AnimatableProperty<PointF, PointF> {
    public final FloatKeyframeAnimation xAnimatable;
    public final FloatKeyframeAnimation yAnimatable;

    public AnimatableSplitDimensionPathValue(FloatKeyframeAnimation xVar, FloatKeyframeAnimation yVar) {
        this.xAnimatable = xVar;
        this.yAnimatable = yVar;
    }

    @Override
    public final BaseAnimation<PointF, PointF> createAnimation() {
        // The casts hold because FloatKeyframeAnimation.createAnimation always builds a
        // FloatAnimation.
        return new SplitPointAnimation((FloatAnimation) this.xAnimatable.createAnimation(), (FloatAnimation) this.yAnimatable.createAnimation());
    }

    @Override
    public final List<ValueFrame<PointF>> getKeyframes() {
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override
    public final boolean isStatic() {
        // Static only when both axes are static.
        return this.xAnimatable.isStatic() && this.yAnimatable.isStatic();
    }
}
