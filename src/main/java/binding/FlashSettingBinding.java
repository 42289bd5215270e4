/*
 * Holds direct references to the flash setting screen's views, so code reaches them as fields
 * instead of looking them up. The constructor only stores what it is given and does no lookup of
 * its own, so every reference must already come from the inflated layout.
 */
package binding;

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
 * Hand-written view binding for res/layout/flash_setting_activity.xml.
 */
public final class FlashSettingBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final AppCompatImageButton ivBack;
    public final AppCompatImageView mImgApply;
    public final FrameLayout mNativeAdContainer;
    public final AppCompatTextView mTvApply;
    public final FrameLayout mViewAd;
    public final LinearLayout mViewApply;
    public final TextView tvFlashDefault;
    public final TextView tvFlashDisco;
    public final TextView tvFlashSos;
    public final AppCompatTextView tvOff;
    public final AppCompatTextView tvOn;

    /**
     * Parameters follow the field order, root first. tvFlashDefault, tvFlashDisco and tvFlashSos
     * are all TextViews, and tvOff and tvOn share a type, so swapping two of them still compiles
     * but binds the wrong view.
     */
    public FlashSettingBinding(ConstraintLayout rootView, AppCompatImageButton ivBack, AppCompatImageView mImgApply,
            FrameLayout mNativeAdContainer, AppCompatTextView mTvApply, FrameLayout mViewAd,
            LinearLayout mViewApply, TextView tvFlashDefault, TextView tvFlashDisco, TextView tvFlashSos,
            AppCompatTextView tvOff, AppCompatTextView tvOn) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.mImgApply = mImgApply;
        this.mNativeAdContainer = mNativeAdContainer;
        this.mTvApply = mTvApply;
        this.mViewAd = mViewAd;
        this.mViewApply = mViewApply;
        this.tvFlashDefault = tvFlashDefault;
        this.tvFlashDisco = tvFlashDisco;
        this.tvFlashSos = tvFlashSos;
        this.tvOff = tvOff;
        this.tvOn = tvOn;
    }

    /**
     * Returning ConstraintLayout instead of View gives callers the layout type without a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
