// Stand-in for Lottie's BaseAnimatableValue (package-private in the library), the base of the
// recovered animation.keyframe values: a list of keyframes, static when it holds at most one
// static keyframe.
package managers;

import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public abstract class ManagerBase<V, O> implements AnimatableValue<V, O> {
    public final List<Keyframe<V>> keyframes;

    /** kind told apart the library classes merged into one; the keyframes are what count. */
    public ManagerBase(int kind, List<Keyframe<V>> keyframes) {
        this.keyframes = keyframes;
    }

    @Override
    public List<Keyframe<V>> getKeyframes() {
        return keyframes;
    }

    @Override
    public boolean isStatic() {
        return keyframes.isEmpty() || (keyframes.size() == 1 && keyframes.get(0).isStatic());
    }
}
