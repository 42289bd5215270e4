/*
 * Groups the review screen's back button, content frame and ad container with its root so the
 * activity can use them as fields. The constructor only stores the views it is given.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Hand-written view binding for res/layout/activity_review.xml.
 */
public final class ReviewBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final AppCompatImageButton ivBack;
    public final FrameLayout mFmContent;
    public final FrameLayout mNativeAdContainer;

    public ReviewBinding(ConstraintLayout rootView, AppCompatImageButton ivBack, FrameLayout mFmContent,
            FrameLayout mNativeAdContainer) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.mFmContent = mFmContent;
        this.mNativeAdContainer = mNativeAdContainer;
    }

    /**
     * Returns the stored root unchanged, typed as ConstraintLayout so callers need no cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
