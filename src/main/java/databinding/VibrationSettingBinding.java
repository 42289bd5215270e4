/*
 * Gives the vibration settings screen's views as fields beside the root. These are a back button,
 * an apply row with its image and text, two FrameLayouts, texts named tvOn and tvOff, and four
 * texts named for vibration patterns. The constructor only stores its arguments, and getRoot
 * returns the root.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Hand-written view binding for res/layout/activity_vibration_setting.xml.
 */
public final class VibrationSettingBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final AppCompatImageButton ivBack;
    public final AppCompatImageView imgApply;
    public final FrameLayout mNativeAdContainer;
    public final AppCompatTextView tvApply;
    public final FrameLayout viewAd;
    public final LinearLayout viewApply;
    public final AppCompatTextView tvOff;
    public final AppCompatTextView tvOn;
    public final TextView tvVibrationDefault;
    public final TextView tvVibrationHeartBeat;
    public final TextView tvVibrationStrong;
    public final TextView tvVibrationTicktock;

    /**
     * Thirteen parameters repeat types: four TextView, three AppCompatTextView and two
     * FrameLayout, and an AppCompatTextView also fits a TextView parameter. A swap among them
     * compiles, so keep the declared order. Unlike the aliases in HomeBinding, mNativeAdContainer
     * and viewAd are distinct fields set from distinct arguments.
     */
    public VibrationSettingBinding(ConstraintLayout rootView, AppCompatImageButton ivBack, AppCompatImageView imgApply,
            FrameLayout mNativeAdContainer, AppCompatTextView tvApply, FrameLayout viewAd,
            LinearLayout viewApply, AppCompatTextView tvOff, AppCompatTextView tvOn,
            TextView tvVibrationDefault, TextView tvVibrationHeartBeat, TextView tvVibrationStrong,
            TextView tvVibrationTicktock) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.imgApply = imgApply;
        this.mNativeAdContainer = mNativeAdContainer;
        this.tvApply = tvApply;
        this.viewAd = viewAd;
        this.viewApply = viewApply;
        this.tvOff = tvOff;
        this.tvOn = tvOn;
        this.tvVibrationDefault = tvVibrationDefault;
        this.tvVibrationHeartBeat = tvVibrationHeartBeat;
        this.tvVibrationStrong = tvVibrationStrong;
        this.tvVibrationTicktock = tvVibrationTicktock;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
