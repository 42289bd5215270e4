/*
 * Holds a keyframe list plus a type flag chosen at construction. createAnimation reads the flag to
 * pick which Lottie animation wraps the list, so one class serves both integer and scale
 * keyframes.
 */
package animation.keyframe;

import com.airbnb.lottie.animation.keyframe.ScaleKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.IntegerKeyframeAnimation;
import managers.ManagerBase;

import java.util.List;

public final class ListKeyframeAnimation extends ManagerBase {
    public final int type;

    /**
     * i must agree with the kind of values in the list, since createAnimation hands the list on
     * without checking it.
     */
    public ListKeyframeAnimation(List list, int i) {
        super(1, list);
        this.type = i;
    }

    /**
     * Type 0 builds an IntegerKeyframeAnimation. Any other value builds a ScaleKeyframeAnimation.
     */
    @Override
    public final BaseKeyframeAnimation createAnimation() {
        int i = this.type;
        Object obj = this.keyframes;
        switch (i) {
            case 0:
                return new IntegerKeyframeAnimation((List) obj);
            default:
                return new ScaleKeyframeAnimation((List) obj);
        }
    }
}
