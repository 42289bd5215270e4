/*
 * Keeps a float keyframe list and turns it into Lottie's float animation; each createAnimation
 * call builds a new animation over the same list.
 */
package animation.keyframe;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import managers.ManagerBase;

import java.util.ArrayList;

public final class FloatKeyframeAnimation extends ManagerBase {
    public FloatKeyframeAnimation(ArrayList arrayList) {
        super(1, arrayList);
    }

    @Override
    public final BaseKeyframeAnimation<Float, Float> createAnimation() {
        // Fully qualified because this class has the same simple name.
        return new com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation(this.keyframes);
    }
}
