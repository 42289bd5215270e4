/*
 * Wraps the included first-run guideline view: bind looks up the animation and the action button
 * inside the given root, and the constructor files them under two sets of names so both home
 * screens can use their own.
 */
package databinding;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.calvoria.phone.by.clap.findphone.lostphone.R;

/**
 * Hand-written view binding for res/layout/view_guideline.xml, the first-run guideline included in both
 * home screens. Its root is guideLayout (a tap on the shade closes the guideline); guideAction is its button.
 * Home1Activity names the same two views closeButton and confirmButton.
 */
public final class GuidelineBinding implements ViewBinding {
    public final View root;
    public final LottieAnimationView animationView;
    public final ConstraintLayout guideLayout;
    public final RelativeLayout guideAction;
    /** Same view as guideLayout. */
    public final ConstraintLayout closeButton;
    /** Same view as guideAction. */
    public final RelativeLayout confirmButton;

    /**
     * Only three views are passed in; the remaining fields reuse them.
     */
    public GuidelineBinding(ConstraintLayout root, LottieAnimationView animationView, RelativeLayout guideAction) {
        this.root = root;
        this.animationView = animationView;
        this.guideLayout = root;
        this.guideAction = guideAction;
        this.closeButton = root;
        this.confirmButton = guideAction;
    }

    public static GuidelineBinding bind(View view) {
        // The view passed in must be a ConstraintLayout or the cast throws; a missing child id
        // gives a null field rather than an error.
        return new GuidelineBinding((ConstraintLayout) view,
                (LottieAnimationView) view.findViewById(R.id.guide_animation),
                (RelativeLayout) view.findViewById(R.id.guide_action));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
