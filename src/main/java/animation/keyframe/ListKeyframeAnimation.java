package animation.keyframe;

import animation.AlternateListAnimation;
import animation.BaseAnimation;
import animation.ListAnimation;
import managers.ManagerBase;

import java.util.List;

public final class ListKeyframeAnimation extends ManagerBase {
    public final int type;

    public ListKeyframeAnimation(List list, int i) {
        super(1, list);
        this.type = i;
    }

    /**
     * A type of 0 builds a ListAnimation. Any other value builds an AlternateListAnimation.
     */
    @Override
    public final BaseAnimation createAnimation() {
        int i = this.type;
        Object obj = this.keyframes;
        switch (i) {
            case 0:
                return new ListAnimation((List) obj);
            default:
                return new AlternateListAnimation((List) obj);
        }
    }
}
