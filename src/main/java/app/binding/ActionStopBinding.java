/*
 * Holds the action-stop screen's root and three views, all supplied by the caller. It looks
 * nothing up itself, so the caller must pass views taken from one inflated layout. getRoot returns
 * the ConstraintLayout, which is the view to hand to setContentView.
 */
package app.binding;

import android.view.View;
import android.widget.Switch;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Hand-written view binding for res/layout/activity_action_stop.xml.
 * backButton is iv_back, powerSwitch mSwitchPower, shakeSwitch mSwitchShake.
 */
public final class ActionStopBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final AppCompatImageButton backButton;
    public final Switch powerSwitch;
    public final Switch shakeSwitch;

    /**
     * Arguments are stored without null checks, so a missing view fails later, at its first use.
     */
    public ActionStopBinding(ConstraintLayout rootView, AppCompatImageButton backButton, Switch powerSwitch,
            Switch shakeSwitch) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.powerSwitch = powerSwitch;
        this.shakeSwitch = shakeSwitch;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
