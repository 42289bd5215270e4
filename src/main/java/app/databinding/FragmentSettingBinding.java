/*
 * Holds the settings tab's views, all supplied by the caller: the native ad slot, a seek bar with
 * a text view, and six clickable rows. It wires no listeners and reads no values.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Hand-written view binding for res/layout/fragment_settting.xml.
 */
public final class FragmentSettingBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final FrameLayout mNativeAdContainer;
    public final AppCompatSeekBar mSeekBarNumber;
    public final AppCompatTextView mTvNumber;
    public final RelativeLayout mViewAdvanceSetting;
    public final RelativeLayout mViewFeedback;
    public final RelativeLayout mViewLanguage;
    public final RelativeLayout mViewPrivate;
    public final RelativeLayout mViewRate;
    public final RelativeLayout mViewShare;

    /**
     * Six RelativeLayout parameters follow one another. Passing two of them in the wrong order
     * still compiles and only mixes up which row is which at runtime.
     */
    public FragmentSettingBinding(ConstraintLayout rootView, FrameLayout mNativeAdContainer, AppCompatSeekBar mSeekBarNumber,
            AppCompatTextView mTvNumber, RelativeLayout mViewAdvanceSetting, RelativeLayout mViewFeedback,
            RelativeLayout mViewLanguage, RelativeLayout mViewPrivate, RelativeLayout mViewRate,
            RelativeLayout mViewShare) {
        this.rootView = rootView;
        this.mNativeAdContainer = mNativeAdContainer;
        this.mSeekBarNumber = mSeekBarNumber;
        this.mTvNumber = mTvNumber;
        this.mViewAdvanceSetting = mViewAdvanceSetting;
        this.mViewFeedback = mViewFeedback;
        this.mViewLanguage = mViewLanguage;
        this.mViewPrivate = mViewPrivate;
        this.mViewRate = mViewRate;
        this.mViewShare = mViewShare;
    }

    @Override
    public ConstraintLayout getRoot() {
        // The view to install as the fragment's content.
        return rootView;
    }
}
