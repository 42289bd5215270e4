package animation.keyframe;

import animation.BaseAnimation;
import animation.MergedAnimation;
import animation.ModalAnimation;
import frames.ValueFrame;
import managers.ManagerBase;
import model.FloatStops;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class MergedKeyframeAnimation extends ManagerBase {
    public final int type;

    public MergedKeyframeAnimation(ArrayList arrayList, int i) {
        super(1, arrayList);
        this.type = i;
    }

    /**
     * Types 0 and 1 build a ModalAnimation with that mode. Any other type builds a
     * MergedAnimation.
     */
    @Override
    public final BaseAnimation createAnimation() {
        int i = this.type;
        Object obj = this.keyframes;
        switch (i) {
            case 0:
                return new ModalAnimation((List) obj, 0);
            case 1:
                return new ModalAnimation((List) obj, 1);
            default:
                return new MergedAnimation((List) obj);
        }
    }

    /**
     * Rewrites arrayList in place and fixes type at 0, so createAnimation returns a ModalAnimation
     * with mode 0.
     */
    public MergedKeyframeAnimation(ArrayList arrayList) {
        super(1, arrayList);
        this.type = 0;
        for (int i = 0; i < arrayList.size(); i++) {
            ValueFrame keyframe = (ValueFrame) arrayList.get(i);
            FloatStops start = (FloatStops) keyframe.startValue;
            FloatStops end = (FloatStops) keyframe.endValue;
            // When start and end differ in size, both are resampled at the union of their positions
            if (!(start == null || end == null || start.positions.length == end.positions.length)) {
                int length = start.positions.length + end.positions.length;
                float[] fArr = new float[length];
                System.arraycopy(start.positions, 0, fArr, 0, start.positions.length);
                System.arraycopy(end.positions, 0, fArr, start.positions.length, end.positions.length);
                // Sorting followed by the loop drops adjacent duplicates. For example, start {0,
                // 0.5, 1} and end {0, 1} give {0, 0.5, 1}.
                Arrays.sort(fArr);
                // NaN compares unequal to every float, so the first position is always kept.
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
                FloatStops mergedStart = start.atPositions(copyOfRange);
                keyframe = new ValueFrame(mergedStart, end.atPositions(copyOfRange));
            }
            // Keyframes with a null side or matching position counts are stored back unchanged.
            arrayList.set(i, keyframe);
        }
    }
}
