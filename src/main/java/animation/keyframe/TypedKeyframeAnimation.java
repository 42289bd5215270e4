package animation.keyframe;

import animation.AlternateTypedAnimation;
import animation.BaseAnimation;
import animation.TypedAnimation;
import managers.ManagerBase;

import java.util.ArrayList;
import java.util.List;

public final class TypedKeyframeAnimation extends ManagerBase {
    public final int type;

    /**
     * A type of 0 builds a TypedAnimation. Any other value builds an AlternateTypedAnimation.
     */
    public TypedKeyframeAnimation(ArrayList arrayList, int i) {
        super(1, arrayList);
        this.type = i;
    }

    @Override
    public final BaseAnimation createAnimation() {
        int i = this.type;
        Object obj = this.keyframes;
        switch (i) {
            case 0:
                return new TypedAnimation((List) obj);
            default:
                return new AlternateTypedAnimation((List) obj);
        }
    }
}
