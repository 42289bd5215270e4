/*
 * Holds the home tab's views, passed in by the caller. It also exposes four of them under a second
 * name each. Both names point to the same objects, so a change made through one shows through the
 * other. ActivationRunnable uses the m-prefixed names.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Hand-written view binding for res/layout/fragment_home.xml.
 * The names ActiveClickListener uses for the same views are kept as aliases.
 */
public final class FragmentHomeBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final AppCompatImageView mImgStart;
    public final AppCompatImageView mImgStatus;
    public final AppCompatImageView mImgStop;
    public final FrameLayout mNativeAdContainer;
    public final AppCompatTextView mTvActive;
    public final RelativeLayout mViewAdvanceSetting;
    public final RelativeLayout mViewRate;
    public final RelativeLayout mViewSound;
    /** Same view as mImgStart. */
    public final AppCompatImageView inactiveView;
    /** Same view as mImgStop. */
    public final AppCompatImageView activeView;
    /** Same view as mTvActive. */
    public final AppCompatTextView tvActiveStatus;
    /** Same view as mImgStatus. */
    public final AppCompatImageView ivActiveState;

    /**
     * Only the m-prefixed views are passed in. The aliases are filled from them at the end, so an
     * alias can never point at a different view than its partner.
     */
    public FragmentHomeBinding(ConstraintLayout rootView, AppCompatImageView mImgStart, AppCompatImageView mImgStatus,
            AppCompatImageView mImgStop, FrameLayout mNativeAdContainer, AppCompatTextView mTvActive,
            RelativeLayout mViewAdvanceSetting, RelativeLayout mViewRate, RelativeLayout mViewSound) {
        this.rootView = rootView;
        this.mImgStart = mImgStart;
        this.mImgStatus = mImgStatus;
        this.mImgStop = mImgStop;
        this.mNativeAdContainer = mNativeAdContainer;
        this.mTvActive = mTvActive;
        this.mViewAdvanceSetting = mViewAdvanceSetting;
        this.mViewRate = mViewRate;
        this.mViewSound = mViewSound;
        // Same reference, not a copy: inactiveView.setVisibility(View.GONE) also hides mImgStart.
        this.inactiveView = mImgStart;
        this.activeView = mImgStop;
        this.tvActiveStatus = mTvActive;
        this.ivActiveState = mImgStatus;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
