/*
 * Gives the success screen's back button, content image, animation view and two FrameLayouts as
 * fields beside the root. Nothing is looked up or inflated here.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;

/**
 * Hand-written view binding for res/layout/activity_success.xml.
 */
public final class SuccessBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final AppCompatImageButton ivBack;
    public final AppCompatImageView mImgContent;
    public final LottieAnimationView mLottieAnimationView;
    public final FrameLayout mNativeAdContainer;
    public final FrameLayout mViewAd;

    /**
     * mNativeAdContainer and mViewAd are both FrameLayout and are kept as separate fields, so they
     * must be passed in that order. The constructor stores each argument as given.
     */
    public SuccessBinding(ConstraintLayout rootView, AppCompatImageButton ivBack, AppCompatImageView mImgContent,
            LottieAnimationView mLottieAnimationView, FrameLayout mNativeAdContainer, FrameLayout mViewAd) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.mImgContent = mImgContent;
        this.mLottieAnimationView = mLottieAnimationView;
        this.mNativeAdContainer = mNativeAdContainer;
        this.mViewAd = mViewAd;
    }

    /**
     * Returns the root passed in, typed as ConstraintLayout.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
