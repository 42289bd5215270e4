/*
 * Holds a keyframe list and a fixed type flag; createAnimation reads the flag to wrap the list in
 * Lottie's colour or text animation.
 */
package animation.keyframe;

import com.airbnb.lottie.animation.keyframe.TextKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ColorKeyframeAnimation;
import managers.ManagerBase;

import java.util.ArrayList;
import java.util.List;

public final class TypedKeyframeAnimation extends ManagerBase {
    public final int type;

    /**
     * A type of 0 builds a ColorKeyframeAnimation. Any other value builds a TextKeyframeAnimation.
     */
    public TypedKeyframeAnimation(ArrayList arrayList, int i) {
        super(1, arrayList);
        this.type = i;
    }

    @Override
    public final BaseKeyframeAnimation createAnimation() {
        // The keyframes are handed on without a cast check, so the list must hold values of the
        // kind the type selects.
        int i = this.type;
        Object obj = this.keyframes;
        switch (i) {
            case 0:
                return new ColorKeyframeAnimation((List) obj);
            default:
                return new TextKeyframeAnimation((List) obj);
        }
    }
}
