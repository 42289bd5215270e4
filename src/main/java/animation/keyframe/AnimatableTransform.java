package animation.keyframe;

import android.graphics.PointF;

import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.animatable.AnimatableValue;

/**
 * Bundles the animatable parts of a layer transform as public fields that other code reads
 * directly. The no-argument constructor leaves all nine fields null, so any reader must handle a
 * missing part.
 */
public final class AnimatableTransform implements ContentModel {
    public final AnimatableShapeValue anchorPoint;
    public final FloatKeyframeAnimation endOpacity;
    public final ListKeyframeAnimation opacity;
    public final AnimatableValue<PointF, PointF> position;
    public final FloatKeyframeAnimation rotation;
    public final ListKeyframeAnimation scale;
    public final FloatKeyframeAnimation skew;
    public final FloatKeyframeAnimation skewAngle;
    public final FloatKeyframeAnimation startOpacity;

    public AnimatableTransform() {
        this(null, null, null, null, null, null, null, null, null);
    }

    @Override
    public final Content toContent(LottieDrawable drawable, LottieComposition composition, BaseLayer layer) {
        return null;
    }

    /**
     * Arguments are not in field order: dVar is the anchor point, then position, fVar scale, cVar
     * rotation, fVar2 opacity, cVar2 skew, cVar3 skew angle, cVar4 start opacity and cVar5 end
     * opacity. A new caller must follow this order exactly.
     */
    public AnimatableTransform(AnimatableShapeValue dVar, AnimatableValue<PointF, PointF> positionValue, ListKeyframeAnimation fVar, FloatKeyframeAnimation cVar, ListKeyframeAnimation fVar2, FloatKeyframeAnimation cVar2, FloatKeyframeAnimation cVar3, FloatKeyframeAnimation cVar4, FloatKeyframeAnimation cVar5) {
        this.anchorPoint = dVar;
        this.position = positionValue;
        this.scale = fVar;
        this.rotation = cVar;
        this.opacity = fVar2;
        this.skew = cVar2;
        this.skewAngle = cVar3;
        this.startOpacity = cVar4;
        this.endOpacity = cVar5;
    }
}
