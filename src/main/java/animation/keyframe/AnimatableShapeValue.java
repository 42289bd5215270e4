package animation.keyframe;

import animation.BaseAnimation;
import animation.ModalAnimation;
import animation.ShapeAnimation;
import frames.ValueFrame;

import java.util.ArrayList;
import java.util.List;

public final class AnimatableShapeValue implements AnimatableProperty {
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
     * yields a ModalAnimation with mode 1.
     */
    @Override
    public final BaseAnimation createAnimation() {
        List list = this.keyframes;
        if (((ValueFrame) list.get(0)).isStatic()) {
            return new ModalAnimation(list, 1);
        }
        return new ShapeAnimation(list);
    }

    /**
     * Static only when there is exactly one keyframe and that keyframe is static.
     */
    @Override
    public final boolean isStatic() {
        List list = this.keyframes;
        if (list.size() == 1 && ((ValueFrame) list.get(0)).isStatic()) {
            return true;
        }
        return false;
    }

    public AnimatableShapeValue(ArrayList arrayList) {
        this.keyframes = arrayList;
    }
}
