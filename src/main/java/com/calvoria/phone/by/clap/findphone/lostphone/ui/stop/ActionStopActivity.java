/*
 * Screen with a back button and two switches that store whether pressing power or shaking the
 * phone is disabled. createBinding checks that eight views exist in the layout but keeps only the
 * root, the back button and the two switches. setupAds reads the two ClapSettings flags into the
 * switch states. setupActions attaches a dismiss listener to the back button and separate change
 * listeners to each switch. initData and initViews are empty.
 */
package com.calvoria.phone.by.clap.findphone.lostphone.ui.stop;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvoria.phone.by.clap.findphone.lostphone.R;

import kotlin.jvm.internal.Intrinsics;

import app.base.BaseActivity;
import app.dialog.DismissClickListener;
import app.settings.ClapSettings;
import app.settings.listeners.ShakeToggleListener;
import app.settings.listeners.SwitchSettingListener;

import app.binding.ActionStopBinding;

import utils.ViewUtils;

public final class ActionStopActivity extends BaseActivity {

    public ActionStopActivity() {
    }

    @Override
    public final ViewBinding createBinding() {
        View root = getLayoutInflater().inflate(R.layout.activity_action_stop, null, false);
        // Tracks the last ID looked up so the exception below can name the view that was missing.
        int id;
        AppCompatImageButton ivBack = (AppCompatImageButton) ViewUtils.findChildViewById(id = R.id.iv_back, root);
        if (ivBack != null) {
            AppCompatImageView ivVibration = (AppCompatImageView) ViewUtils.findChildViewById(id = R.id.iv_vibration, root);
            if (ivVibration != null) {
                AppCompatImageView imgSetting = (AppCompatImageView) ViewUtils.findChildViewById(id = R.id.mImgAdvanceSetting, root);
                if (imgSetting != null) {
                    Switch swPress = (Switch) ViewUtils.findChildViewById(id = R.id.mSwitchPower, root);
                    if (swPress != null) {
                        Switch swShake = (Switch) ViewUtils.findChildViewById(id = R.id.mSwitchShake, root);
                        if (swShake != null) {
                            RelativeLayout viewPress = (RelativeLayout) ViewUtils.findChildViewById(id = R.id.mViewPressPower, root);
                            if (viewPress != null) {
                                RelativeLayout viewShake = (RelativeLayout) ViewUtils.findChildViewById(id = R.id.mViewShakePhone, root);
                                if (viewShake != null) {
                                    TextView title = (TextView) ViewUtils.findChildViewById(id = R.id.tv_title, root);
                                    if (title != null) {
                                        // The vibration icon, settings icon, both row layouts and
                                        // the title are checked only for presence; none of them is
                                        // stored in the binding.
                                        return new ActionStopBinding(
                                                (ConstraintLayout) root,
                                                ivBack,
                                                swPress,
                                                swShake
                                        );
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Thrown when any of the eight lookups returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(
                root.getResources().getResourceName(id)
        ));
    }

    @Override
    public final void setupAds() {
        ActionStopBinding actionStopBinding = (ActionStopBinding) getBinding();
        // Comparing with true means any stored value other than true, including a null result,
        // leaves the switch unchecked.
        boolean b = Intrinsics.areEqual(
                ClapSettings.getBoolean("event_disable_press_power"),
                true
        );
        actionStopBinding.powerSwitch.setChecked(b);

        ActionStopBinding actionStopBinding2 = (ActionStopBinding) getBinding();
        // Same rule for the shake setting: only a stored true turns the switch on.
        boolean c = Intrinsics.areEqual(
                ClapSettings.getBoolean("event_disable_shake_phone"),
                true
        );
        actionStopBinding2.shakeSwitch.setChecked(c);
    }

    @Override
    public final void setupActions() {
        ActionStopBinding actionStopBinding = (ActionStopBinding) getBinding();
        // The click listener receives this activity so that it can act on it.
        DismissClickListener ivBack = new DismissClickListener(this, 5);
        actionStopBinding.backButton.setOnClickListener(ivBack);

        ActionStopBinding actionStopBinding2 = (ActionStopBinding) getBinding();
        // Power switch changes go to a SwitchSettingListener created with its own numeric
        // argument.
        SwitchSettingListener power = new SwitchSettingListener(6);
        actionStopBinding2.powerSwitch.setOnCheckedChangeListener(power);

        ActionStopBinding actionStopBinding3 = (ActionStopBinding) getBinding();
        // The shake switch uses a different listener type from the power switch.
        ShakeToggleListener shake = new ShakeToggleListener(1);
        actionStopBinding3.shakeSwitch.setOnCheckedChangeListener(shake);
    }

    /**
     * No data to load; the switch states are set in setupAds.
     */
    @Override
    public final void initData() {

    }

    /**
     * No extra view setup is needed.
     */
    @Override
    public final void initViews() {

    }
}
