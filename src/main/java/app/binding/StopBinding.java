/*
 * Holds the stop screen's root, its Lottie animation view and the top frame, all given by the
 * caller. It performs no lookups of its own.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;

/**
 * Hand-written view binding for res/layout/activity_stop.xml.
 * animView is mViewAnim.
 */
public final class StopBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final LottieAnimationView animView;
    public final FrameLayout mViewTop;

    /**
     * Views are stored as passed; swapping or omitting one compiles and fails only at use.
     */
    public StopBinding(ConstraintLayout rootView, LottieAnimationView animView, FrameLayout mViewTop) {
        this.rootView = rootView;
        this.animView = animView;
        this.mViewTop = mViewTop;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
