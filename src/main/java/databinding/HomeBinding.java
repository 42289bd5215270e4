/*
 * Holds direct references to the views of the home layout so callers reach them as fields instead
 * of looking them up. Nothing here inflates or finds views: whoever builds it passes every view
 * into the constructor. getRoot hands back the layout root, for example to setContentView. Five
 * extra fields point at objects already held under other names, so either name reaches the same
 * view, and a change made through one is seen through the other.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;

/**
 * Hand-written view binding for res/layout/activity_home2.xml.
 * viewGuideline is the included view_guideline; the other names Home2Activity, ActiveToggleListener and
 * MultiClickListener use for the same views are kept as aliases.
 */
public final class HomeBinding implements ViewBinding {
    /**
     * Private, so the root is reached only through getRoot, which the ViewBinding interface
     * requires.
     */
    private final ConstraintLayout rootView;
    public final ImageView ivAction;
    public final AppCompatImageButton ivGuide;
    public final ImageView ivIcon1;
    public final ImageView ivIcon2;
    public final ImageView ivIcon3;
    public final AppCompatImageButton ivSetting;
    public final LinearLayout llSound;
    public final LottieAnimationView mLottieAnimationView;
    public final FrameLayout mNativeAdContainer;
    public final RelativeLayout mViewFlashSetting;
    public final RelativeLayout mViewVibrationSetting;
    public final Switch swVibration;
    public final Switch switchLighting;
    public final TextView tvAction;
    public final LottieAnimationView viewFinger1AnimationView;
    /**
     * Typed as a nested GuidelineBinding rather than a view, so the included layout's views are
     * reached through this object.
     */
    public final GuidelineBinding viewGuideline;
    public final View viewMore;
    public final RelativeLayout viewRate;
    public final RelativeLayout viewSound1;
    /** Same view as tvAction. */
    public final TextView tvActiveStatus;
    /** Same view as ivAction. */
    public final ImageView ivActiveState;
    /** Same view as mLottieAnimationView. */
    public final LottieAnimationView activeAnimation;
    /** Same view as viewFinger1AnimationView. */
    public final LottieAnimationView inactiveAnimation;
    /** Same binding as viewGuideline. */
    public final GuidelineBinding adContainer;

    /**
     * Stores each argument as given with no null checks, so a null passed here stays null in the
     * matching field and in its alias. Several neighbouring parameters share a type, such as the
     * four ImageView and four RelativeLayout ones, so a swap in the argument order compiles
     * without complaint.
     */
    public HomeBinding(ConstraintLayout rootView, ImageView ivAction, AppCompatImageButton ivGuide, ImageView ivIcon1,
            ImageView ivIcon2, ImageView ivIcon3, AppCompatImageButton ivSetting, LinearLayout llSound,
            LottieAnimationView mLottieAnimationView, FrameLayout mNativeAdContainer,
            RelativeLayout mViewFlashSetting, RelativeLayout mViewVibrationSetting, Switch swVibration,
            Switch switchLighting, TextView tvAction, LottieAnimationView viewFinger1AnimationView,
            GuidelineBinding viewGuideline, View viewMore, RelativeLayout viewRate,
            RelativeLayout viewSound1) {
        this.rootView = rootView;
        this.ivAction = ivAction;
        this.ivGuide = ivGuide;
        this.ivIcon1 = ivIcon1;
        this.ivIcon2 = ivIcon2;
        this.ivIcon3 = ivIcon3;
        this.ivSetting = ivSetting;
        this.llSound = llSound;
        this.mLottieAnimationView = mLottieAnimationView;
        this.mNativeAdContainer = mNativeAdContainer;
        this.mViewFlashSetting = mViewFlashSetting;
        this.mViewVibrationSetting = mViewVibrationSetting;
        this.swVibration = swVibration;
        this.switchLighting = switchLighting;
        this.tvAction = tvAction;
        this.viewFinger1AnimationView = viewFinger1AnimationView;
        this.viewGuideline = viewGuideline;
        this.viewMore = viewMore;
        this.viewRate = viewRate;
        this.viewSound1 = viewSound1;
        // The aliases are set from the parameters after the main fields, so each alias is the
        // identical object: tvActiveStatus is tvAction, and the same holds for the other four
        // pairs.
        this.tvActiveStatus = tvAction;
        this.ivActiveState = ivAction;
        this.activeAnimation = mLottieAnimationView;
        this.inactiveAnimation = viewFinger1AnimationView;
        this.adContainer = viewGuideline;
    }

    /**
     * Returns the ConstraintLayout passed to the constructor, narrowing the interface's View
     * return type.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
