/*
 * Shows an advanced alert-settings screen with switches for screen lighting, flash, vibration,
 * disabling on power press and disabling on shake, plus a flash-mode radio group and a native ad
 * slot. createBinding builds the view binding by hand and throws if a required child view is
 * absent. Saved values are read from ClapSettings into the switches and radio group, and user
 * changes go to separate listener objects. initData must run before setupAds, because the ad code
 * uses the container that initData stores. On destroy the screen frees the ad, turns the torch off
 * and cancels flash work.
 */
package com.calvoria.phone.by.clap.findphone.lostphone.ui.advance

import android.content.pm.PackageManager
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.Switch
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import app.base.BaseActivity
import app.callback.ActionDispatcher
import com.calvoria.phone.by.clap.findphone.lostphone.R
import com.calvoria.phone.by.clap.findphone.lostphone.widget.nativeads.NativeAdsMod
import databinding.AdvanceSettingBinding
import databinding.ToolbarBinding
import app.settings.listeners.FlashToggleListener
import app.settings.listeners.FlashTypeListener
import app.settings.listeners.NativeAdListener
import app.settings.listeners.ShakeToggleListener
import app.settings.listeners.SwitchSettingListener
import app.settings.listeners.VibrateToggleListener
import androidx.core.content.ContextCompat
import app.settings.ClapSettings
import utils.ViewUtils
import androidx.work.WorkManager

class AdvanceSettingActivity : BaseActivity<AdvanceSettingBinding>() {

    /**
     * Set in initViews from the binding.
     */
    @JvmField
    var toolbar: Toolbar? = null
    /**
     * Stays null until initData runs, so setupAds only does ad work after initData has set it.
     */
    @JvmField
    var adContainer: FrameLayout? = null
    /**
     * Only assigned when native ads are shown, so it can still be null in onDestroy.
     */
    @JvmField
    var nativeAds: NativeAdsMod? = null
    override fun createBinding(): AdvanceSettingBinding {
        // The layout is inflated with no parent, so its root is returned as is, and it must be a
        // ConstraintLayout for the cast in the binding constructor.
        val view = layoutInflater.inflate(R.layout.activity_advanced_setting, null, false)
        // Required child views are looked up in order; the first missing one is reported by its id
        var id = R.id.mChxDefault
        // return@lookup leaves only this labelled block and falls through to the throw below; the
        // normal result leaves createBinding only through the return inside the block.
        run lookup@{
            // Most views are only checked for presence; the binding keeps just the radio group, ad
            // container, five switches and toolbar binding.
            if (ViewUtils.findChildViewById<RadioButton>(R.id.mChxDefault, view) == null) return@lookup
            id = R.id.mChxDisco
            if (ViewUtils.findChildViewById<RadioButton>(R.id.mChxDisco, view) == null) return@lookup
            id = R.id.mChxGroup
            val group = ViewUtils.findChildViewById<RadioGroup>(R.id.mChxGroup, view) ?: return@lookup
            id = R.id.mChxSOS
            if (ViewUtils.findChildViewById<RadioButton>(R.id.mChxSOS, view) == null) return@lookup
            id = R.id.mImgActionStop
            if (ViewUtils.findChildViewById<AppCompatImageView>(R.id.mImgActionStop, view) == null) return@lookup
            id = R.id.mImgAdvanceSetting
            if (ViewUtils.findChildViewById<AppCompatImageView>(R.id.mImgAdvanceSetting, view) == null) return@lookup
            id = R.id.mImgFlash
            if (ViewUtils.findChildViewById<AppCompatImageView>(R.id.mImgFlash, view) == null) return@lookup
            id = R.id.mImgPower
            if (ViewUtils.findChildViewById<AppCompatImageView>(R.id.mImgPower, view) == null) return@lookup
            id = R.id.mImgShake
            if (ViewUtils.findChildViewById<AppCompatImageView>(R.id.mImgShake, view) == null) return@lookup
            id = R.id.mImgVibrate
            if (ViewUtils.findChildViewById<AppCompatImageView>(R.id.mImgVibrate, view) == null) return@lookup
            id = R.id.mNativeAdContainer
            val nativeAdContainer =
                ViewUtils.findChildViewById<FrameLayout>(R.id.mNativeAdContainer, view) ?: return@lookup
            id = R.id.mSwitchFlash
            val flashSwitch = ViewUtils.findChildViewById<Switch>(R.id.mSwitchFlash, view) ?: return@lookup
            id = R.id.mSwitchLighting
            val lightingSwitch = ViewUtils.findChildViewById<Switch>(R.id.mSwitchLighting, view) ?: return@lookup
            id = R.id.mSwitchPower
            val powerSwitch = ViewUtils.findChildViewById<Switch>(R.id.mSwitchPower, view) ?: return@lookup
            id = R.id.mSwitchShake
            val shakeSwitch = ViewUtils.findChildViewById<Switch>(R.id.mSwitchShake, view) ?: return@lookup
            id = R.id.mSwitchVibrate
            val vibrateSwitch = ViewUtils.findChildViewById<Switch>(R.id.mSwitchVibrate, view) ?: return@lookup
            id = R.id.mTvAction
            if (ViewUtils.findChildViewById<AppCompatTextView>(R.id.mTvAction, view) == null) return@lookup
            id = R.id.mTvPower
            if (ViewUtils.findChildViewById<AppCompatTextView>(R.id.mTvPower, view) == null) return@lookup
            id = R.id.mTvShake
            if (ViewUtils.findChildViewById<AppCompatTextView>(R.id.mTvShake, view) == null) return@lookup
            id = R.id.mViewAd
            if (ViewUtils.findChildViewById<CardView>(R.id.mViewAd, view) == null) return@lookup
            id = R.id.mViewAdvanceSetting
            if (ViewUtils.findChildViewById<RelativeLayout>(R.id.mViewAdvanceSetting, view) == null) return@lookup
            id = R.id.mViewFlashlight
            if (ViewUtils.findChildViewById<RelativeLayout>(R.id.mViewFlashlight, view) == null) return@lookup
            id = R.id.mViewToolbar
            val toolbarView = ViewUtils.findChildViewById<View>(R.id.mViewToolbar, view) ?: return@lookup
            // A view with this id that is not a Toolbar throws ClassCastException here, not the
            // missing-view exception.
            val viewToolbar = toolbarView as Toolbar
            // The same Toolbar is passed as both root and toolbar of the nested binding.
            val toolbarBinding = ToolbarBinding(viewToolbar, viewToolbar, 1)
            id = R.id.mViewVibrate
            if (ViewUtils.findChildViewById<RelativeLayout>(R.id.mViewVibrate, view) == null) return@lookup
            return AdvanceSettingBinding(
                view as ConstraintLayout,
                group,
                nativeAdContainer,
                flashSwitch,
                lightingSwitch,
                powerSwitch,
                shakeSwitch,
                vibrateSwitch,
                toolbarBinding
            )
        }
        // getResourceName turns the numeric id into its package:type/name form for the error
        // message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initViews() {
        toolbar = mBinding.toolbarBinding.toolbar
        ViewUtils.setupToolbar(toolbar, this)
        toolbar?.setTitle(getString(R.string.string_advanced_setting))
    }

    override fun initData() {
        adContainer = mBinding.adContainer
    }

    override fun setupAds() {
        // Comparing with true makes a null result read as off. Switches are set here, so restoring
        // saved state does not trigger any listener that setupActions attaches afterwards.
        mBinding.lightingSwitch.isChecked = ClapSettings.getBoolean("lighting_screen_active") == true
        mBinding.flashSwitch.isChecked = ClapSettings.getBoolean("flash_active") == true
        val isFlashEnable = ClapSettings.getBoolean("flash_active") == true
        // When flash is off, the mode radio buttons are disabled and greyed out together.
        setGroupEnabled(mBinding.mChxGroup, isFlashEnable)
        mBinding.vibrateSwitch.isChecked = ClapSettings.getBoolean("vibrate_active") == true
        mBinding.powerSwitch.isChecked = ClapSettings.getBoolean("event_disable_press_power") == true
        mBinding.shakeSwitch.isChecked = ClapSettings.getBoolean("event_disable_shake_phone") == true
        ClapSettings.getInt(defaultValue, "flash_type")
        // Values 0, 1 and 2 select Default, Disco and SOS. Any other value leaves the group's
        // checked state as the layout defines it.
        when (ClapSettings.getInt(defaultValue, "flash_type")) {
            0 -> {
                val defaultMode = mBinding.mChxGroup
                    .findViewById<View>(R.id.mChxDefault) as RadioButton
                defaultMode.isChecked = true
            }

            1 -> {
                val discoMode = mBinding.mChxGroup
                    .findViewById<View>(R.id.mChxDisco) as RadioButton
                discoMode.isChecked = true
            }

            2 -> {
                val sosMode = mBinding.mChxGroup.findViewById<View>(R.id.mChxSOS) as RadioButton
                sosMode.isChecked = true
            }
        }

        if (isShowNativeAds()) {
            // Old ad views are cleared first so that repeated calls do not stack layouts.
            adContainer?.removeAllViews()
            // A position of 1 uses the layout with the button above. Every other value uses the
            // button-below layout.
            if (getInsideAppPosition() == 1L) {
                val view =
                    layoutInflater.inflate(R.layout.view_native_small_button_above, null)
                adContainer?.addView(view)
            } else {
                val view =
                    layoutInflater.inflate(R.layout.view_native_small_button_bellow, null)
                adContainer?.addView(view)
            }
            // Looked up inside the freshly inflated layout, so it is null if that layout has no
            // such view.
            nativeAds = adContainer?.findViewById(R.id.mNativeAdsLoading)
            // Without a network the ad view is added but no load is started.
            if (ViewUtils.isNetworkAvailable(this)) {
                val nativeId = getString(R.string.g_native)
                nativeAds?.loadAd(nativeId, NativeAdListener(this))
            }
        }
    }

    override fun setupActions() {
        // The lighting and power switches share one listener class, told apart only by the integer
        // passed in.
        mBinding.lightingSwitch.setOnCheckedChangeListener(SwitchSettingListener(0))
        // These listeners receive the activity itself rather than only a setting key.
        mBinding.flashSwitch.setOnCheckedChangeListener(FlashToggleListener(this))
        mBinding.vibrateSwitch.setOnCheckedChangeListener(VibrateToggleListener())
        mBinding.powerSwitch.setOnCheckedChangeListener(SwitchSettingListener(1))
        mBinding.shakeSwitch.setOnCheckedChangeListener(ShakeToggleListener(0))
        mBinding.mChxGroup.setOnCheckedChangeListener(FlashTypeListener(this))
    }

    /**
     * The flag, despite its name, is the enabled state. Every descendant's isEnabled is set
     * recursively, but the group's own isEnabled is not changed. Only its colour and alpha are.
     */
    fun setGroupEnabled(group: ViewGroup, alpha: Boolean) {
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            child.isEnabled = alpha
            // Nested groups also get the grey colour and 0.5 alpha. Alpha multiplies, so a nested
            // disabled group inside a disabled group shows at 0.5 × 0.5 = 0.25.
            if (child is ViewGroup) {
                setGroupEnabled(child, alpha)
            }
        }
        if (alpha) {
            group.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.color_white
                )
            )
            group.alpha = 1.0f
        } else {
            group.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.color_gray
                )
            )
            group.alpha = 0.5f
        }
    }

    fun turnOffTorch() {
        // Devices without a flash skip the camera service entirely.
        if (packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
            val cameraManager =
                getSystemService(CAMERA_SERVICE) as CameraManager
            try {
                // The first camera id's torch is switched off before the second id is touched.
                if (cameraManager.cameraIdList.isNotEmpty()) {
                    cameraManager.setTorchMode(
                        cameraManager.cameraIdList[0],
                        false
                    )
                    // On a device with a single camera id, index 1 throws
                    // ArrayIndexOutOfBoundsException. It is caught below after the first torch is
                    // already off.
                    if (cameraManager.getCameraCharacteristics(cameraManager.cameraIdList[1])
                            .get(CameraCharacteristics.FLASH_INFO_AVAILABLE) == true
                    ) {
                        cameraManager.setTorchMode(
                            cameraManager.cameraIdList[1],
                            false
                        )
                    }
                }
            } catch (e: CameraAccessException) {
            } catch (e: IllegalArgumentException) {
            } catch (e: ArrayIndexOutOfBoundsException) {
            }
        }
    }

    override fun onDestroy() {
        // Runs before super.onDestroy, so the ad, torch and work are released while the activity
        // is still valid.
        nativeAds?.destroy()
        turnOffTorch()
        val workManager = WorkManager.getInstance(this)
        // This cancels all work with this tag in the app's WorkManager, not only work started from
        // this screen.
        workManager.cancelAllWorkByTag("FlashCallWorker_TAG")
        super.onDestroy()
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            android.R.id.home -> {
                // When isShowInterBackActivity is false, the screen closes at once. Otherwise
                // closing is handed to the interstitial flow with an ActionDispatcher.
                if (!isShowInterBackActivity) {
                    finish()
                } else {
                    showInterstitialAd(ActionDispatcher(1, this))
                }
                return true
            }
        }
        // Every menu item is reported as handled, including ones this method ignores.
        return true
    }

    companion object {
        /**
         * Passed as the first argument when reading flash_type. It equals the value that selects
         * the Default mode.
         */
        const val defaultValue = 0
    }
}
