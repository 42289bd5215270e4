/*
 * Gives the tutorial screen's dots indicator, Done text, two FrameLayouts and pager as fields
 * beside the root, with the pager also reachable under a second name. The constructor stores the
 * views it is given and looks nothing up.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * Hand-written view binding for res/layout/activity_tutorial.xml.
 */
public final class TutorialBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final DotsIndicator mDotsIndicator;
    public final FrameLayout mNativeAdContainer;
    public final AppCompatTextView mTvDone;
    public final FrameLayout mViewAd;
    public final ViewPager2 mViewPager;
    /** The same pager as mViewPager (the name MultiClickListener uses). */
    public final ViewPager2 viewPager;

    public TutorialBinding(ConstraintLayout rootView, DotsIndicator mDotsIndicator, FrameLayout mNativeAdContainer,
            AppCompatTextView mTvDone, FrameLayout mViewAd, ViewPager2 mViewPager) {
        this.rootView = rootView;
        this.mDotsIndicator = mDotsIndicator;
        this.mNativeAdContainer = mNativeAdContainer;
        this.mTvDone = mTvDone;
        this.mViewAd = mViewAd;
        this.mViewPager = mViewPager;
        // Assigned from the same parameter as mViewPager, so both fields are one object. Setting
        // an adapter or a page through either one affects the other.
        this.viewPager = mViewPager;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
