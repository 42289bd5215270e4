/*
 * Drives a screen where the user turns a flash feature on or off and picks one of three flash
 * modes. Both choices are stored in the "clap_setting" shared preferences under "flash_active" and
 * "flash_type". The base activity's hooks build a checked view binding and wire listeners, and
 * setupAds also requests the camera permission, loads a native ad, starts a polling task on its
 * own thread and restores the saved state. setFlashActive, showOnTab and showOffTab restyle the
 * views, while turnOffTorch and the "FlashCallWorker_TAG" work tag stop any running flash when the
 * feature is disabled or the screen is destroyed. FlashTypeSaver writes the chosen mode back and
 * then hands off to an interstitial ad.
 */
package com.calvoria.phone.by.clap.findphone.lostphone.ui.flash

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.datastore.preferences.protobuf.SharedPrefsProvider
import androidx.viewbinding.ViewBinding
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import app.base.BaseActivity
import binding.FlashSettingBinding
import app.callback.ActionDispatcher
import app.dialog.WaitingDialog
import app.functions.PermissionHelper
import listener.ActionClickListener
import listener.AdLoadCallback
import listener.PermissionDeniedCallback
import listener.PermissionGrantedCallback
import listener.PermissionRationaleCallback
import listener.TabClickListener
import listener.ToggleClickListener
import worker.ClapPollingTask
import app.settings.ClapSettings
import utils.ViewUtils

import com.calvoria.phone.by.clap.findphone.lostphone.R
import com.calvoria.phone.by.clap.findphone.lostphone.base.BaseApplication
import com.calvoria.phone.by.clap.findphone.lostphone.widget.nativeads.NativeAdsMod
import com.calvoria.phone.by.clap.findphone.lostphone.worker.FlashCallWorker
import com.google.android.material.card.MaterialCardView

/**
 * Every method reaches its views by casting binding to FlashSettingBinding, so createBinding must
 * return that type for any of them to work.
 */
class FlashSettingActivity : BaseActivity<ViewBinding>() {

    /**
     * Found inside whichever ad layout setupAds inflates into nativeAdContainer. It stays null
     * when native ads are not shown, and onDestroy releases it.
     */
    @JvmField
    var nativeAds: NativeAdsMod? = null
    /**
     * Set in initData from the binding. setupAds clears it and fills it with an ad layout.
     */
    @JvmField
    var nativeAdContainer: FrameLayout? = null
    @JvmField
    var permissionHelper: PermissionHelper? = null
    /**
     * Created once, as non-cancelable, in setupAds. FlashTypeSaver.run and onDestroy dismiss it
     * only if it is showing.
     */
    @JvmField
    var loadingDialog: WaitingDialog? = null
    /**
     * Runs on a separate thread while its running flag is true. onDestroy clears the flag rather
     * than interrupting the thread.
     */
    @JvmField
    var flashLoop: ClapPollingTask? = null
    /**
     * Index of the selected mode: 0 maps to tv_flash_default, 1 to tv_flash_disco and 2 to
     * tv_flash_sos. Any other value selects no view.
     */
    @JvmField
    var flashType = 0

    /**
     * Looks up each required view in a fixed order and sets missingId before each lookup, so the
     * first null ends the chain and the exception below names that view. For example, if
     * tv_flash_sos is absent, control falls through with missingId equal to R.id.tv_flash_sos.
     * cv_select_mode and tv_title must exist but are not passed into the binding.
     */
    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.flash_setting_activity, null, false)
        var missingId = R.id.cv_select_mode
        if ((ViewUtils.findChildViewById(R.id.cv_select_mode, view) as MaterialCardView?) != null) {
            missingId = R.id.iv_back
            val ivBack = ViewUtils.findChildViewById(R.id.iv_back, view) as AppCompatImageButton?
            if (ivBack != null) {
                missingId = R.id.mImgApply
                val mImgApply = ViewUtils.findChildViewById(R.id.mImgApply, view) as AppCompatImageView?
                if (mImgApply != null) {
                    missingId = R.id.mNativeAdContainer
                    val mNativeAdContainer = ViewUtils.findChildViewById(R.id.mNativeAdContainer, view) as FrameLayout?
                    if (mNativeAdContainer != null) {
                        missingId = R.id.mTvApply
                        val mTvApply = ViewUtils.findChildViewById(R.id.mTvApply, view) as AppCompatTextView?
                        if (mTvApply != null) {
                            missingId = R.id.mViewAd
                            val mViewAd = ViewUtils.findChildViewById(R.id.mViewAd, view) as FrameLayout?
                            if (mViewAd != null) {
                                missingId = R.id.mViewApply
                                val mViewApply = ViewUtils.findChildViewById(R.id.mViewApply, view) as LinearLayout?
                                if (mViewApply != null) {
                                    missingId = R.id.tv_flash_default
                                    val tvFlashDefault = ViewUtils.findChildViewById(R.id.tv_flash_default, view) as TextView?
                                    if (tvFlashDefault != null) {
                                        missingId = R.id.tv_flash_disco
                                        val tvFlashDisco = ViewUtils.findChildViewById(R.id.tv_flash_disco, view) as TextView?
                                        if (tvFlashDisco != null) {
                                            missingId = R.id.tv_flash_sos
                                            val tvFlashSos = ViewUtils.findChildViewById(R.id.tv_flash_sos, view) as TextView?
                                            if (tvFlashSos != null) {
                                                missingId = R.id.tv_off
                                                val tvOff = ViewUtils.findChildViewById(R.id.tv_off, view) as AppCompatTextView?
                                                if (tvOff != null) {
                                                    missingId = R.id.tv_on
                                                    val tvOn = ViewUtils.findChildViewById(R.id.tv_on, view) as AppCompatTextView?
                                                    if (tvOn != null) {
                                                        missingId = R.id.tv_title
                                                        if ((ViewUtils.findChildViewById(R.id.tv_title, view) as TextView?) != null) {
                                                            return FlashSettingBinding(
                                                                view as ConstraintLayout, ivBack, mImgApply,
                                                                mNativeAdContainer, mTvApply, mViewAd, mViewApply,
                                                                tvFlashDefault, tvFlashDisco, tvFlashSos, tvOff, tvOn
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the int id into its
        // readable resource name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initViews() {

    }

    override fun initData() {
        BaseActivity.setFullscreenFlags(this, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        // Cached in a nullable field because setupAds reaches the container through it rather than
        // through the binding.
        nativeAdContainer = (binding as FlashSettingBinding).mNativeAdContainer
    }

    /**
     * Three listener classes are each reused with an index of 0, 1 or 2, so the handler a view
     * gets depends on the class and index pair, not on the view's name. For example, ivBack and
     * tvFlashSos share ActionClickListener with indexes 0 and 1.
     */
    override fun setupActions() {
        val viewBinding = binding as FlashSettingBinding
        viewBinding.ivBack.setOnClickListener(ActionClickListener(this, 0))
        viewBinding.tvFlashDefault.setOnClickListener(ToggleClickListener(this, 0))
        viewBinding.tvFlashDisco.setOnClickListener(TabClickListener(this, 0))
        viewBinding.tvFlashSos.setOnClickListener(ActionClickListener(this, 1))
        viewBinding.tvOff.setOnClickListener(ToggleClickListener(this, 1))
        viewBinding.tvOn.setOnClickListener(TabClickListener(this, 1))
        viewBinding.mViewApply.setOnClickListener(ActionClickListener(this, 2))
    }

    override fun setupAds() {
        // The camera permission is requested at startup, and the three callbacks are attached
        // before request() is called.
        val helper = PermissionHelper(this, arrayOf(Manifest.permission.CAMERA))
        permissionHelper = helper
        helper.onGranted = PermissionGrantedCallback.INSTANCE
        helper.onDenied = PermissionDeniedCallback.INSTANCE
        permissionHelper?.let {
            it.onRationale = PermissionRationaleCallback.INSTANCE
            it.request()
        }
        if (isShowNativeAds()) {
            nativeAdContainer?.removeAllViews()
            // Inside-app position 1 picks the layout with the button above; any other value picks
            // the one with the button below. Both layouts must contain mNativeAdsLoading for
            // nativeAds to be found.
            if (getInsideAppPosition() == 1L) {
                layoutInflater.inflate(R.layout.view_native_small_border_button_above, null).let {
                    nativeAdContainer?.addView(it)
                }
            } else {
                layoutInflater.inflate(R.layout.view_native_small_border_button_bellow, null).let {
                    nativeAdContainer?.addView(it)
                }
            }
            nativeAds = nativeAdContainer?.findViewById(R.id.mNativeAdsLoading)
            // The ad colors arrive as strings parsed by Color.parseColor. A parse failure is
            // swallowed and leaves the container without this rounded, 2px-stroked background.
            try {
                val gradientDrawable = GradientDrawable()
                gradientDrawable.setColor(Color.parseColor(BaseActivity.getAdsBackgroundColor()))
                gradientDrawable.cornerRadius = 12f
                gradientDrawable.setStroke(2, Color.parseColor(BaseActivity.getAdsStrokeColor()))
                nativeAdContainer?.background = gradientDrawable
            } catch (ex: Exception) {
            }
            // The ad is requested only when ViewUtils.canShowAds allows it, after the container
            // and its styling are already in place.
            if (ViewUtils.canShowAds(this)) {
                nativeAds?.loadAd(getString(R.string.g_native), AdLoadCallback(this))
            }
        }

        // The running flag is set before the thread starts, so it is already true when the thread
        // begins. onDestroy sets it false.
        val task = ClapPollingTask(this)
        flashLoop = task
        task.running = true
        Thread(task).start()

        // Tải loading
        if (loadingDialog == null) {
            loadingDialog = WaitingDialog(this)
            loadingDialog!!.setCancelable(false)
        }

        // Selection is cleared before flashType is read so that only the saved mode ends up
        // selected. A missing "flash_type" falls back to 0, the default mode.
        clearTabSelection()

        flashType = ClapSettings.getInt(0, "flash_type") ?: 0
        selectCurrentTab()

        // Tải trạng thái
        if (ClapSettings.preferences == null) {
            // Preferences are opened lazily here and in every other method that touches them, each
            // time behind the same null check.
            ClapSettings.preferences = SharedPrefsProvider.getSharedPreferences("clap_setting", Context.MODE_PRIVATE)
        }
        // An absent "flash_active" counts as enabled, so a fresh install shows the On tab.
        val isActive = ClapSettings.preferences?.getBoolean("flash_active", true)
        if (isActive ?: true) {
            showOnTab()
        } else {
            showOffTab()
        }
        // The same key is read again through ClapSettings.getBoolean, and a null result also
        // counts as enabled. setFlashActive then saves the value again and applies the enabled or
        // disabled styling.
        val isEnabled = ClapSettings.getBoolean("flash_active")
        setFlashActive(isEnabled ?: true)
    }

    /**
     * Enables or disables the three mode views and the apply row together and persists the flag.
     * When disabled, the current mode is marked with isActivated instead of isSelected, so the
     * chosen mode stays visible in the disabled styling. The torch is switched off and any work
     * under the tag is cancelled.
     */
    fun setFlashActive(isEnabled: Boolean) {
        val viewBinding = binding as FlashSettingBinding
        viewBinding.tvFlashDefault.isEnabled = isEnabled
        viewBinding.tvFlashDisco.isEnabled = isEnabled
        viewBinding.tvFlashSos.isEnabled = isEnabled
        viewBinding.mViewApply.isEnabled = isEnabled

        // Both flags are reset first so that only the branch below decides how the current mode
        // looks.
        clearTabSelection()

        // Lưu trạng thái
        if (ClapSettings.preferences == null) {
            ClapSettings.preferences = SharedPrefsProvider.getSharedPreferences("clap_setting", Context.MODE_PRIVATE)
        }
        val preferences = ClapSettings.preferences
        preferences?.edit()?.putBoolean("flash_active", isEnabled)?.apply()
        val imgIconAds = viewBinding.mImgApply
        val text = viewBinding.mTvApply
        if (isEnabled) {
            selectCurrentTab()
            // The apply text and arrow switch between primary and gray colors to match the enabled
            // state.
            text.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            imgIconAds?.setImageResource(R.drawable.ic_next)
        } else {
            text.setTextColor(ContextCompat.getColor(this, R.color.color_gray))
            imgIconAds?.setImageResource(R.drawable.ic_next_gray)
            when (flashType) {
                0 -> (binding as FlashSettingBinding).tvFlashDefault.isActivated = true
                1 -> (binding as FlashSettingBinding).tvFlashDisco.isActivated = true
                2 -> (binding as FlashSettingBinding).tvFlashSos.isActivated = true
            }
            turnOffTorch()
            WorkManager.getInstance(this).cancelAllWorkByTag("FlashCallWorker_TAG")
        }
    }

    /**
     * Styles the Off tab as selected and also turns off the torch. showOnTab only restyles and
     * starts nothing.
     */
    fun showOffTab() {
        val viewBinding = binding as FlashSettingBinding
        viewBinding.tvOff.setTextColor(ContextCompat.getColor(this, R.color.color_white))
        viewBinding.tvOff.background = ContextCompat.getDrawable(this, R.drawable.bg_tab_off)
        viewBinding.tvOn.background = null
        viewBinding.tvOn.setTextColor(ContextCompat.getColor(this, R.color.color_text_ad))
        turnOffTorch()
    }

    fun showOnTab() {
        val viewBinding = binding as FlashSettingBinding
        viewBinding.tvOn.setTextColor(ContextCompat.getColor(this, R.color.color_white))
        viewBinding.tvOn.background = ContextCompat.getDrawable(this, R.drawable.bg_tab_selected)
        viewBinding.tvOff.background = null
        viewBinding.tvOff.setTextColor(ContextCompat.getColor(this, R.color.color_text_ad))
    }

    /**
     * Does nothing when "flash_active" is false. Otherwise it cancels any work under
     * "FlashCallWorker_TAG" before enqueuing a new one-time FlashCallWorker, so repeated calls
     * replace the earlier request rather than queueing several.
     */
    fun scheduleFlashWorker() {
        if (ClapSettings.preferences == null) {
            ClapSettings.preferences = SharedPrefsProvider.getSharedPreferences("clap_setting", Context.MODE_PRIVATE)
        }
        val isEnabled = ClapSettings.preferences?.getBoolean("flash_active", true) == true
        if (isEnabled) {
            WorkManager.getInstance(this).cancelAllWorkByTag("FlashCallWorker_TAG")
            val flashRequest = OneTimeWorkRequest.Builder(FlashCallWorker::class.java)
                .addTag("FlashCallWorker_TAG")
                .build()
            WorkManager.getInstance(this).enqueue(flashRequest)
        }
    }

    /**
     * Resets both flags because setFlashActive marks the mode with isSelected when enabled and
     * with isActivated when disabled.
     */
    fun clearTabSelection() {
        val viewBinding = binding as FlashSettingBinding
        viewBinding.tvFlashDefault.isSelected = false
        viewBinding.tvFlashDisco.isSelected = false
        viewBinding.tvFlashSos.isSelected = false
        (binding as FlashSettingBinding).tvFlashDefault.isActivated = false
        (binding as FlashSettingBinding).tvFlashDisco.isActivated = false
        (binding as FlashSettingBinding).tvFlashSos.isActivated = false
    }

    /**
     * Switches off the torch on camera ids 0 and 1. Devices without FEATURE_CAMERA_FLASH are
     * skipped entirely.
     */
    fun turnOffTorch() {
        if (packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
            val cameraManager =
                getSystemService(Context.CAMERA_SERVICE) as CameraManager
            try {
                if (cameraManager.cameraIdList.isNotEmpty()) {
                    cameraManager.setTorchMode(cameraManager.cameraIdList[0], false)
                    // With only one camera id, reading index 1 throws
                    // ArrayIndexOutOfBoundsException, which the catch below absorbs after camera 0
                    // has already been turned off. Index 1 is switched off only when it reports
                    // FLASH_INFO_AVAILABLE as true.
                    val available = cameraManager
                        .getCameraCharacteristics(cameraManager.cameraIdList[1])
                        .get(CameraCharacteristics.FLASH_INFO_AVAILABLE)
                    if (available == true) {
                        cameraManager.setTorchMode(cameraManager.cameraIdList[1], false)
                    }
                }
            } catch (e: CameraAccessException) {
            } catch (ex: IllegalArgumentException) {
            } catch (ex: ArrayIndexOutOfBoundsException) {
            }
        }
    }

    /**
     * Marks the view for flashType as selected. An out-of-range value matches else, so the ?.
     * assignment is skipped and no view changes.
     */
    fun selectCurrentTab() {
        (binding as FlashSettingBinding).apply {
            when (flashType) {
                0 -> tvFlashDefault
                1 -> tvFlashDisco
                2 -> tvFlashSos
                else -> null
            }?.isSelected = true
        }
    }

    /**
     * Stops the polling task through its flag, closes the dialog if it is showing and releases the
     * ad. It also turns off the torch and cancels queued FlashCallWorker work so neither outlives
     * the screen, all before super.onDestroy.
     */
    override fun onDestroy() {
        flashLoop?.let { task ->
            task.running = false
        }
        loadingDialog?.let { dialog ->
            if (dialog.isShowing) dialog.dismiss()
        }
        nativeAds?.destroy()
        turnOffTorch()
        WorkManager.getInstance(this).cancelAllWorkByTag("FlashCallWorker_TAG")
        super.onDestroy()
    }

    /**
     * Subclass of ClapPollingTask.VibrationWorkerCallback that holds the activity so it can read
     * its mode and reach its dialog and ads.
     */
    class FlashTypeSaver(private val activity: FlashSettingActivity) : ClapPollingTask.VibrationWorkerCallback() {
        /**
         * Writes activity.flashType to "flash_type" and then blocks the calling thread for 2000
         * ms. An interrupt ends the wait early and only prints the stack trace.
         */
        override fun saveFlashType() {
            val value = activity.flashType

            // Lưu trạng thái
            if (ClapSettings.preferences == null) {
                ClapSettings.preferences = SharedPrefsProvider.getSharedPreferences("clap_setting", Context.MODE_PRIVATE)
            }
            ClapSettings.preferences?.edit()?.putInt("flash_type", value)?.apply()
            try {
                Thread.sleep(2000L)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }

        /**
         * Skips everything once the activity is finishing, so no dialog dismissal or ad is
         * attempted on a closing screen. Otherwise the interstitial gets an ActionDispatcher with
         * index 2 bound to the activity.
         */
        override fun run() {
            activity.let { a ->
                if (!a.isFinishing) {
                    a.loadingDialog?.let { dialog ->
                        if (dialog.isShowing) dialog.dismiss()
                    }
                    a.showInterstitialAd(ActionDispatcher(2, a))
                }
            }
        }
    }
}
