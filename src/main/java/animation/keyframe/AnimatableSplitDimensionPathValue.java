/*
 * Describes a point whose x and y are animated by separate float keyframe holders. createAnimation
 * builds one float animation per axis and joins them into a SplitDimensionPathKeyframeAnimation.
 * There is no single point keyframe list, so getKeyframes always throws and callers must go
 * through createAnimation.
 */
package animation.keyframe;

import android.graphics.PointF;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.animation.keyframe.SplitDimensionPathKeyframeAnimation;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public final class AnimatableSplitDimensionPathValue implements AnimatableValue<PointF, PointF> {
    public final FloatKeyframeAnimation xAnimatable;
    public final FloatKeyframeAnimation yAnimatable;

    public AnimatableSplitDimensionPathValue(FloatKeyframeAnimation xVar, FloatKeyframeAnimation yVar) {
        this.xAnimatable = xVar;
        this.yAnimatable = yVar;
    }

    @Override
    public final BaseKeyframeAnimation<PointF, PointF> createAnimation() {
        // FloatKeyframeAnimation.createAnimation builds a float animation for each axis.
        return new SplitDimensionPathKeyframeAnimation(this.xAnimatable.createAnimation(), this.yAnimatable.createAnimation());
    }

    @Override
    public final List<Keyframe<PointF>> getKeyframes() {
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override
    public final boolean isStatic() {
        // Static only when both axes are static; one moving axis makes the whole point animated.
        return this.xAnimatable.isStatic() && this.yAnimatable.isStatic();
    }
}
