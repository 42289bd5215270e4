/*
 * Groups four keyframe holders, two typed and two float, as public references; nothing here builds
 * animations from them.
 */
package animation.keyframe;

public final class KeyframeSet {
    public final TypedKeyframeAnimation firstKeyframes;
    public final FloatKeyframeAnimation fourthKeyframes;
    public final TypedKeyframeAnimation secondKeyframes;
    public final FloatKeyframeAnimation thirdKeyframes;

    /**
     * fVar and fVar2 fill first and second, and cVar and cVar2 fill third and fourth, though the
     * fields are declared in another order.
     */
    public KeyframeSet(TypedKeyframeAnimation fVar, TypedKeyframeAnimation fVar2, FloatKeyframeAnimation cVar, FloatKeyframeAnimation cVar2) {
        this.firstKeyframes = fVar;
        this.secondKeyframes = fVar2;
        this.thirdKeyframes = cVar;
        this.fourthKeyframes = cVar2;
    }
}
