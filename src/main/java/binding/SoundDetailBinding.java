/*
 * Holds the sound detail screen's views as public final fields, with the root kept private and
 * returned by getRoot. The constructor only copies references, so whoever builds it must pass
 * views already taken from the inflated layout, in exactly the parameter order.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;

/**
 * Hand-written view binding for res/layout/activity_sound_detail.xml.
 * The names the ui.detail listeners use for the play and stop buttons and the animation are kept as aliases.
 */
public final class SoundDetailBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final AppCompatImageButton ivBack;
    public final AppCompatImageView mImgContent;
    public final AppCompatImageView mImgStart;
    public final AppCompatImageView mImgStop;
    /**
     * A Lottie animation view, the only field whose type comes from outside the Android and
     * AndroidX libraries.
     */
    public final LottieAnimationView mLottieAnimationView;
    public final FrameLayout mNativeAdContainer;
    public final AppCompatSeekBar mSeekBarVolume;
    public final Switch mSwitchSound;
    public final TextView mTvApply;
    public final AppCompatTextView mTvFive;
    public final AppCompatTextView mTvFour;
    public final AppCompatTextView mTvOne;
    public final AppCompatTextView mTvSoundName;
    public final AppCompatTextView mTvThree;
    public final AppCompatTextView mTvTwo;
    public final TextView mTvVolume;
    public final FrameLayout mViewAd;
    public final LinearLayout mViewContent;
    /**
     * tv_title keeps its snake_case name, unlike the other fields, so code must refer to it by
     * exactly that name.
     */
    public final TextView tv_title;

    /**
     * The six AppCompatTextViews come in name order: mTvFive, mTvFour, mTvOne, mTvSoundName,
     * mTvThree, mTvTwo, not in number order. Passing them as one, two, three would compile but
     * bind the wrong labels.
     */
    public SoundDetailBinding(ConstraintLayout rootView, AppCompatImageButton ivBack, AppCompatImageView mImgContent,
            AppCompatImageView mImgStart, AppCompatImageView mImgStop,
            LottieAnimationView mLottieAnimationView, FrameLayout mNativeAdContainer,
            AppCompatSeekBar mSeekBarVolume, Switch mSwitchSound, TextView mTvApply,
            AppCompatTextView mTvFive, AppCompatTextView mTvFour, AppCompatTextView mTvOne,
            AppCompatTextView mTvSoundName, AppCompatTextView mTvThree, AppCompatTextView mTvTwo,
            TextView mTvVolume, FrameLayout mViewAd, LinearLayout mViewContent, TextView tv_title) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.mImgContent = mImgContent;
        this.mImgStart = mImgStart;
        this.mImgStop = mImgStop;
        this.mLottieAnimationView = mLottieAnimationView;
        this.mNativeAdContainer = mNativeAdContainer;
        this.mSeekBarVolume = mSeekBarVolume;
        this.mSwitchSound = mSwitchSound;
        this.mTvApply = mTvApply;
        this.mTvFive = mTvFive;
        this.mTvFour = mTvFour;
        this.mTvOne = mTvOne;
        this.mTvSoundName = mTvSoundName;
        this.mTvThree = mTvThree;
        this.mTvTwo = mTvTwo;
        this.mTvVolume = mTvVolume;
        this.mViewAd = mViewAd;
        this.mViewContent = mViewContent;
        this.tv_title = tv_title;
    }

    /**
     * The covariant return type hands callers the ConstraintLayout without a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
