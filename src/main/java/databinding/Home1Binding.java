/*
 * Inflates the first home screen and resolves its action controls, settings rows, switches,
 * animations and two nested bindings in one pass, so the activity works with fields rather than id
 * lookups. The nested SoundBinding and GuidelineBinding each search only inside their own root,
 * which limits ids such as mNativeAdContainer to that block. The constructor is private, so an
 * instance can be built only through inflate.
 */
package databinding;

import android.view.LayoutInflater;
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
import com.calvoria.phone.by.clap.findphone.lostphone.R;

/**
 * Hand-written view binding for res/layout/activity_home1.xml (Home1Activity).
 * mViewSound is the sound block; viewGuideline is the included view_guideline, also named adContainer.
 */
public final class Home1Binding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView ivAction;
    public final TextView tvAction;
    public final AppCompatImageButton ivGuide;
    public final AppCompatImageButton ivSetting;
    public final LottieAnimationView mLottieAnimationView;
    public final LottieAnimationView viewFinger1AnimationView;
    public final RelativeLayout viewFlashSetting;
    public final RelativeLayout viewVibration;
    public final RelativeLayout viewRate;
    public final Switch switchLighting;
    public final Switch swVibration;
    public final SoundBinding mViewSound;
    public final GuidelineBinding viewGuideline;
    /** Same binding as viewGuideline. */
    public final GuidelineBinding adContainer;

    /**
     * Each lookup searches the whole inflated tree; a missing id leaves its field null, with no
     * error at this point.
     */
    private Home1Binding(ConstraintLayout rootView) {
        this.rootView = rootView;
        this.ivAction = rootView.findViewById(R.id.iv_action);
        this.tvAction = rootView.findViewById(R.id.tv_action);
        this.ivGuide = rootView.findViewById(R.id.iv_guide);
        this.ivSetting = rootView.findViewById(R.id.iv_setting);
        this.mLottieAnimationView = rootView.findViewById(R.id.mLottieAnimationView);
        this.viewFinger1AnimationView = rootView.findViewById(R.id.view_finger1_animationView);
        this.viewFlashSetting = rootView.findViewById(R.id.mViewFlashSetting);
        this.viewVibration = rootView.findViewById(R.id.mViewVibrationSetting);
        this.viewRate = rootView.findViewById(R.id.view_rate);
        this.switchLighting = rootView.findViewById(R.id.switch_lighting);
        this.swVibration = rootView.findViewById(R.id.sw_Vibration);
        // The found view is cast to LinearLayout when it is passed in, so the mViewSound id must
        // sit on a LinearLayout or this throws.
        this.mViewSound = new SoundBinding(rootView.findViewById(R.id.mViewSound));
        // bind searches beneath the included guideline view, so its child ids resolve there even
        // if the same ids occur elsewhere in the screen.
        this.viewGuideline = GuidelineBinding.bind(rootView.findViewById(R.id.view_guideline));
        this.adContainer = viewGuideline;
    }

    public static Home1Binding inflate(LayoutInflater inflater) {
        // The root is inflated without a parent and is not attached; the activity must attach it
        // itself.
        return new Home1Binding((ConstraintLayout) inflater.inflate(R.layout.activity_home1, null, false));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** The sound block: two rows of CustomSound chips, More and the native ad container. */
    public static final class SoundBinding implements ViewBinding {
        private final LinearLayout rootView;
        public final LinearLayout llSound1;
        public final LinearLayout llSound2;
        public final View tvMore;
        public final FrameLayout mNativeAdContainer;

        /**
         * Package-private: only Home1Binding builds it, from the view found under mViewSound, and
         * all lookups are scoped to that LinearLayout.
         */
        SoundBinding(LinearLayout rootView) {
            this.rootView = rootView;
            this.llSound1 = rootView.findViewById(R.id.ll_sound_1);
            this.llSound2 = rootView.findViewById(R.id.ll_sound_2);
            this.tvMore = rootView.findViewById(R.id.view_more);
            // This is the mNativeAdContainer inside the sound block; searching from this root
            // rather than the screen root is what picks it.
            this.mNativeAdContainer = rootView.findViewById(R.id.mNativeAdContainer);
        }

        @Override
        public LinearLayout getRoot() {
            return rootView;
        }
    }
}
