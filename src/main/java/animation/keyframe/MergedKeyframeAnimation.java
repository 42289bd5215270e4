/*
 * Wraps a keyframe list for a gradient colour, point or shape animation, chosen by type. The
 * single-argument constructor also prepares gradient keyframes: wherever a keyframe's start and
 * end gradients differ in stop count, it swaps in a keyframe whose two gradients share one set of
 * positions.
 */
package animation.keyframe;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ShapeKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.GradientColorKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.PointKeyframeAnimation;
import com.airbnb.lottie.value.Keyframe;
import managers.ManagerBase;
import com.airbnb.lottie.model.content.GradientColor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class MergedKeyframeAnimation extends ManagerBase {
    public final int type;

    /**
     * The list is kept as given and i picks the animation in createAnimation; no gradient
     * preparation happens here.
     */
    public MergedKeyframeAnimation(ArrayList arrayList, int i) {
        super(1, arrayList);
        this.type = i;
    }

    /**
     * Type 0 builds a GradientColorKeyframeAnimation, type 1 a PointKeyframeAnimation. Any other
     * type builds a ShapeKeyframeAnimation.
     */
    @Override
    public final BaseKeyframeAnimation createAnimation() {
        int i = this.type;
        Object obj = this.keyframes;
        switch (i) {
            case 0:
                return new GradientColorKeyframeAnimation((List) obj);
            case 1:
                return new PointKeyframeAnimation((List) obj);
            default:
                return new ShapeKeyframeAnimation((List) obj);
        }
    }

    /**
     * Rewrites arrayList in place and fixes type at 0, so createAnimation returns a
     * GradientColorKeyframeAnimation.
     */
    public MergedKeyframeAnimation(ArrayList arrayList) {
        super(1, arrayList);
        this.type = 0;
        for (int i = 0; i < arrayList.size(); i++) {
            Keyframe keyframe = (Keyframe) arrayList.get(i);
            GradientColor start = (GradientColor) keyframe.startValue;
            GradientColor end = (GradientColor) keyframe.endValue;
            // When start and end differ in size, both are resampled at the union of their positions
            if (!(start == null || end == null || start.getPositions().length == end.getPositions().length)) {
                // Example: start positions [0, 0.5, 1] and end [0, 1] join to [0, 0.5, 1, 0, 1],
                // which sorts to [0, 0, 0.5, 1, 1].
                int length = start.getPositions().length + end.getPositions().length;
                float[] fArr = new float[length];
                System.arraycopy(start.getPositions(), 0, fArr, 0, start.getPositions().length);
                System.arraycopy(end.getPositions(), 0, fArr, start.getPositions().length, end.getPositions().length);
                Arrays.sort(fArr);
                // NaN equals nothing, so the first sorted value is always kept. The loop then
                // compacts distinct values in place, which is sound because the write index i2
                // never passes the read index i3. The example ends as [0, 0.5, 1] with i2 = 3.
                float f = Float.NaN;
                int i2 = 0;
                for (int i3 = 0; i3 < length; i3++) {
                    float f2 = fArr[i3];
                    if (f2 != f) {
                        fArr[i2] = f2;
                        f = fArr[i3];
                        i2++;
                    }
                }
                float[] copyOfRange = Arrays.copyOfRange(fArr, 0, i2);
                GradientColor mergedStart = start.copyWithPositions(copyOfRange);
                keyframe = keyframe.copyWith(mergedStart, end.copyWithPositions(copyOfRange));
            }
            // Written back in every case, so unchanged keyframes keep their slot and the caller's
            // list is modified.
            arrayList.set(i, keyframe);
        }
    }
}
