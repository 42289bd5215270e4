/*
 * Groups the advanced settings screen's views: a radio group, an ad frame, five switches and a
 * nested toolbar binding, all supplied by the caller rather than looked up here.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.Switch;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Hand-written view binding for res/layout/activity_advanced_setting.xml.
 * adContainer is mNativeAdContainer; toolbarBinding wraps mViewToolbar.
 */
public final class AdvanceSettingBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final RadioGroup mChxGroup;
    public final FrameLayout adContainer;
    public final Switch flashSwitch;
    public final Switch lightingSwitch;
    public final Switch powerSwitch;
    public final Switch shakeSwitch;
    public final Switch vibrateSwitch;
    public final ToolbarBinding toolbarBinding;

    /**
     * The five Switch parameters run in flash, lighting, power, shake, vibrate order; since they
     * share a type, a misordered call still compiles, so callers must match this order to the
     * layout ids.
     */
    public AdvanceSettingBinding(ConstraintLayout rootView, RadioGroup mChxGroup, FrameLayout adContainer, Switch flashSwitch,
            Switch lightingSwitch, Switch powerSwitch, Switch shakeSwitch, Switch vibrateSwitch,
            ToolbarBinding toolbarBinding) {
        this.rootView = rootView;
        this.mChxGroup = mChxGroup;
        this.adContainer = adContainer;
        this.flashSwitch = flashSwitch;
        this.lightingSwitch = lightingSwitch;
        this.powerSwitch = powerSwitch;
        this.shakeSwitch = shakeSwitch;
        this.vibrateSwitch = vibrateSwitch;
        this.toolbarBinding = toolbarBinding;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
