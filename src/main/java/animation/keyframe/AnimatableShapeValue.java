/*
 * Holds a keyframe list and builds a Lottie keyframe animation from it on demand. The ArrayList
 * constructor stores the given list itself and does not copy it. Later changes to that list, or to
 * the contents of the public keyframes field, show up in getKeyframes, isStatic and every later
 * createAnimation.
 */
package animation.keyframe;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.PointKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.PathKeyframeAnimation;
import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.model.animatable.AnimatableValue;

import java.util.ArrayList;
import java.util.List;

public final class AnimatableShapeValue implements AnimatableValue {
    public final List keyframes;

    public AnimatableShapeValue() {
        this.keyframes = new ArrayList();
    }

    @Override
    public final List getKeyframes() {
        return this.keyframes;
    }

    /**
     * Needs at least one keyframe, because get(0) throws on an empty list. A static first keyframe
     * yields a PointKeyframeAnimation.
     */
    @Override
    public final BaseKeyframeAnimation createAnimation() {
        List list = this.keyframes;
        if (((Keyframe) list.get(0)).isStatic()) {
            return new PointKeyframeAnimation(list);
        }
        return new PathKeyframeAnimation(list);
    }

    @Override
    public final boolean isStatic() {
        List list = this.keyframes;
        // True only for exactly one static keyframe. An empty list gives false without reaching
        // get(0), because size() is checked first, and two static keyframes still give false.
        if (list.size() == 1 && ((Keyframe) list.get(0)).isStatic()) {
            return true;
        }
        return false;
    }

    public AnimatableShapeValue(ArrayList arrayList) {
        this.keyframes = arrayList;
    }
}
