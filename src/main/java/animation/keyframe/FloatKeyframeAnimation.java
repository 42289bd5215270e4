package animation.keyframe;

import animation.BaseAnimation;
import animation.FloatAnimation;
import managers.ManagerBase;

import java.util.ArrayList;
import java.util.List;

public final class FloatKeyframeAnimation extends ManagerBase {
    public FloatKeyframeAnimation(ArrayList arrayList) {
        super(1, arrayList);
    }

    /**
     * Each call builds a new FloatAnimation over the same keyframe list.
     */
    @Override
    public final BaseAnimation<Float, Float> createAnimation() {
        return new FloatAnimation((List) this.keyframes);
    }
}
