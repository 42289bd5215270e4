/*
 * Screen for turning the vibration alert on or off and choosing one of four vibration patterns,
 * kept in the ClapSettings preferences under "vibrate_active" and "vibration_type". createBinding
 * looks up the views, and setupAds then gets the system vibrator, loads the saved type, styles the
 * ON/OFF tabs, may show a native ad, starts a ClapPollingTask on its own thread and creates a
 * waiting dialog. The vibrationType field is shared: setApplyEnabled and selectCurrentType read it
 * to highlight an option, and SaveVibrationTask writes it back to preferences. playVibration
 * instead reads the stored type, and onPause and onDestroy stop the vibration, the worker and the
 * ad.
 */
package com.calvoria.phone.by.clap.findphone.lostphone.ui.vibration

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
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
import app.base.BaseActivity
import app.callback.ActionDispatcher
import app.dialog.WaitingDialog
import app.settings.ClapSettings
import databinding.VibrationSettingBinding
import listener.AdLoadListener
import listener.ApplyClickListener
import listener.ModeClickListener
import listener.TabClickListener
import com.calvoria.phone.by.clap.findphone.lostphone.R
import com.calvoria.phone.by.clap.findphone.lostphone.widget.nativeads.NativeAdsMod
import com.google.android.material.card.MaterialCardView
import worker.ClapPollingTask
import utils.ViewUtils

class VibrationSettingActivity :
    BaseActivity<VibrationSettingBinding>() {

    /**
     * Set in setupAds from VibratorManager or the older service; onPause cancels through it.
     */
    var vibrator: Vibrator? = null
    /**
     * Assigned only in playVibration, from the stored vibration type, before it is played.
     */
    lateinit var vibrationEffect: VibrationEffect
    /**
     * Option index: 1 is strong, 2 heart beat, 3 ticktock, and any other value shows as default.
     */
    var vibrationType: Int = 0
    /**
     * Worker started on a separate Thread in setupAds; onDestroy clears its running flag.
     */
    var vibrationWorker: ClapPollingTask? = null
    /**
     * Created once and non-cancelable; SaveVibrationTask.run dismisses it when it is showing.
     */
    var loadingDialog: WaitingDialog? = null
    var adsView: NativeAdsMod? = null
    var adContainer: FrameLayout? = null

    override fun createBinding(): VibrationSettingBinding {
        // Inflated with no parent, so the root has no layout params from a container.
        val view = layoutInflater.inflate(R.layout.activity_vibration_setting, null, false)
        // Id of the first required child view that could not be found
        var missingId = R.id.cv_select_mode
        // Before each lookup, missingId is set to that lookup's id, so a null result jumps out of
        // the bind block with the id that failed. For example, if iv_back is absent, missingId is
        // R.id.iv_back and the exception names it.
        run bind@{
            // Only checked for presence; the card is not passed to the binding.
            ViewUtils.findChildViewById<MaterialCardView>(R.id.cv_select_mode, view) ?: return@bind
            missingId = R.id.iv_back
            val ivBack = ViewUtils.findChildViewById<AppCompatImageButton>(R.id.iv_back, view) ?: return@bind
            missingId = R.id.mImgApply
            val imgApply = ViewUtils.findChildViewById<AppCompatImageView>(R.id.mImgApply, view) ?: return@bind
            missingId = R.id.mNativeAdContainer
            val nativeAdContainer =
                ViewUtils.findChildViewById<FrameLayout>(R.id.mNativeAdContainer, view) ?: return@bind
            missingId = R.id.mTvApply
            val tvApply = ViewUtils.findChildViewById<AppCompatTextView>(R.id.mTvApply, view) ?: return@bind
            missingId = R.id.mViewAd
            val viewAd = ViewUtils.findChildViewById<FrameLayout>(R.id.mViewAd, view) ?: return@bind
            missingId = R.id.mViewApply
            val viewApply = ViewUtils.findChildViewById<LinearLayout>(R.id.mViewApply, view) ?: return@bind
            missingId = R.id.tv_off
            val tvOff = ViewUtils.findChildViewById<AppCompatTextView>(R.id.tv_off, view) ?: return@bind
            missingId = R.id.tv_on
            val tvOn = ViewUtils.findChildViewById<AppCompatTextView>(R.id.tv_on, view) ?: return@bind
            missingId = R.id.tv_title
            // Only checked for presence, like cv_select_mode; the title is not part of the
            // binding.
            ViewUtils.findChildViewById<TextView>(R.id.tv_title, view) ?: return@bind
            missingId = R.id.tv_vibration_default
            val tvVibrationDefault =
                ViewUtils.findChildViewById<TextView>(R.id.tv_vibration_default, view) ?: return@bind
            missingId = R.id.tv_vibration_heart_beat
            val tvVibrationHeartBeat =
                ViewUtils.findChildViewById<TextView>(R.id.tv_vibration_heart_beat, view) ?: return@bind
            missingId = R.id.tv_vibration_strong
            val tvVibrationStrong =
                ViewUtils.findChildViewById<TextView>(R.id.tv_vibration_strong, view) ?: return@bind
            missingId = R.id.tv_vibration_ticktock
            val tvVibrationTicktock =
                ViewUtils.findChildViewById<TextView>(R.id.tv_vibration_ticktock, view) ?: return@bind
            // This return leaves createBinding itself, because run is inline, so the throw below
            // runs only after a failed lookup.
            return VibrationSettingBinding(
                view as ConstraintLayout, ivBack, imgApply, nativeAdContainer, tvApply, viewAd,
                viewApply, tvOff, tvOn, tvVibrationDefault, tvVibrationHeartBeat, tvVibrationStrong,
                tvVibrationTicktock
            )
        }
        // Turns the failing id into its full resource name for the error message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initViews() {}

    override fun initData() {
        // Màn hình completely fullscreen
        setFullscreenFlags(this, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        // Cached so that setupAds can fill and style the ad slot.
        adContainer = binding.mNativeAdContainer
    }

    override fun setupAds() {
        // VibratorManager exists from API 31 (S); older versions get the Vibrator service
        // directly.
        vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager =
                getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
            vibratorManager.defaultVibrator
        } else {
            @Suppress("DEPRECATION")
            getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }
        // The !! throws if ClapSettings returns null.
        vibrationType = ClapSettings.getInt(DEFAULT_VIBRATION_TYPE, "vibration_type")!!
        // A missing or null flag counts as off.
        if (ClapSettings.getBoolean("vibrate_active") == true) {
            setOnTabStyle()
            // Besides enabling the options, this writes the flag back to preferences and
            // highlights the current type.
            setApplyEnabled(true)
        } else {
            setOffTabStyle()
            setApplyEnabled(false)
        }
        if (isShowNativeAds()) {
            adContainer?.removeAllViews()
            val insideAppPosition = getInsideAppPosition()
            // Position 1 picks the layout with the button above; any other value picks the one
            // below.
            val nativeView = if (insideAppPosition == 1L) {
                layoutInflater.inflate(R.layout.view_native_small_border_button_above, null)
            } else {
                layoutInflater.inflate(R.layout.view_native_small_border_button_bellow, null)
            }
            adContainer?.addView(nativeView)
            // Searched through the container, so it finds the loading view inside whichever layout
            // was added.
            adsView = adContainer?.findViewById(R.id.mNativeAdsLoading)
            // Color.parseColor throws on a malformed string; the catch then leaves the container
            // without the rounded drawable.
            try {
                val drawable = GradientDrawable().apply {
                    setColor(android.graphics.Color.parseColor(getAdsBackgroundColor()))
                    cornerRadius = 12f
                    setStroke(2, android.graphics.Color.parseColor(getAdsStrokeColor()))
                }
                adContainer?.background = drawable
            } catch (e: Exception) {
            }
            // The ad request is made only when a connection is reported.
            if (ViewUtils.isConnected(this)) {
                adsView?.loadAd(getString(R.string.g_native), AdLoadListener(this@VibrationSettingActivity))
            }
        }
        vibrationWorker = ClapPollingTask(this@VibrationSettingActivity)
        // The flag is set before the thread starts, so the worker sees it as running from its
        // first step.
        vibrationWorker?.running = true
        Thread(vibrationWorker).start()
        if (loadingDialog == null) {
            loadingDialog = WaitingDialog(this@VibrationSettingActivity).apply {
                setCancelable(false)
            }
        }
    }

    override fun setupActions() {
        with(binding) {
            // Each listener gets the activity and an integer code, and one listener class is used
            // for several views with different codes, so the class and code together tell the
            // clicks apart.
            ivBack.setOnClickListener(ModeClickListener(this@VibrationSettingActivity, 0))

            // OFF Tab
            this.tvOff.setOnClickListener(TabClickListener(this@VibrationSettingActivity, 0))

            // ON Tab
            this.tvOn.setOnClickListener(ApplyClickListener(this@VibrationSettingActivity, 0))

            // Default Vibration
            this.tvVibrationDefault.setOnClickListener(
                ModeClickListener(
                    this@VibrationSettingActivity,
                    1
                )
            )

            // Strong Vibration
            this.tvVibrationStrong.setOnClickListener(
                TabClickListener(
                    this@VibrationSettingActivity,
                    1
                )
            )

            // Heartbeat Vibration
            this.tvVibrationHeartBeat.setOnClickListener(
                ApplyClickListener(
                    this@VibrationSettingActivity,
                    1
                )
            )

            // Ticktock Vibration
            this.tvVibrationTicktock.setOnClickListener(
                ModeClickListener(
                    this@VibrationSettingActivity,
                    2
                )
            )

            // Apply Button
            this.viewApply.setOnClickListener(TabClickListener(this@VibrationSettingActivity, 2))
        }
    }

    /**
     * Enables or greys out the four options and the apply row, and saves the state. When enabled,
     * the current type is marked selected. When disabled, it is marked activated instead, so it
     * can be styled apart from an active choice.
     */
    fun setApplyEnabled(enabled: Boolean) {
        with(binding) {
            // Clears both states first, so only one option ends up marked.
            resetSelection()
            tvVibrationDefault.isEnabled = enabled
            tvVibrationStrong.isEnabled = enabled
            tvVibrationHeartBeat.isEnabled = enabled
            tvVibrationTicktock.isEnabled = enabled
            viewApply.isEnabled = enabled
            // Opens the preferences lazily; playVibration and SaveVibrationTask repeat the same
            // check.
            if (ClapSettings.preferences == null) {
                ClapSettings.preferences = SharedPrefsProvider.getSharedPreferences("clap_setting", Context.MODE_PRIVATE)
            }
            val editor = ClapSettings.preferences?.edit()
            editor?.putBoolean("vibrate_active", enabled)?.apply()
            if (enabled) {
                selectCurrentType()
                tvApply.setTextColor(ContextCompat.getColor(this@VibrationSettingActivity, R.color.colorPrimary))
                imgApply.setImageResource(R.drawable.ic_next)
            } else {
                tvApply.setTextColor(ContextCompat.getColor(this@VibrationSettingActivity, R.color.color_gray))
                imgApply.setImageResource(R.drawable.ic_next_gray)
                // Same mapping as selectCurrentType: 0 or any unknown value falls back to default.
                when (vibrationType) {
                    1 -> tvVibrationStrong.isActivated = true
                    2 -> tvVibrationHeartBeat.isActivated = true
                    3 -> tvVibrationTicktock.isActivated = true
                    else -> tvVibrationDefault.isActivated = true
                }
            }
        }
    }

    /**
     * Puts the selected style on OFF and the plain style on ON; setOnTabStyle mirrors it.
     */
    fun setOffTabStyle() {
        with(binding) {
            tvOff.setTextColor(ContextCompat.getColor(this@VibrationSettingActivity, R.color.color_white))
            val bgOff = ContextCompat.getDrawable(this@VibrationSettingActivity, R.drawable.bg_tab_off)
            tvOff.background = bgOff
            tvOn.apply {
                background = null
                setTextColor(ContextCompat.getColor(this@VibrationSettingActivity, R.color.color_text_ad))
            }
        }
    }

    fun setOnTabStyle() {
        with(binding) {
            tvOn.setTextColor(ContextCompat.getColor(this@VibrationSettingActivity, R.color.color_white))
            val bgOn = ContextCompat.getDrawable(this@VibrationSettingActivity, R.drawable.bg_tab_selected)
            tvOn.background = bgOn
            tvOff.apply {
                background = null
                setTextColor(ContextCompat.getColor(this@VibrationSettingActivity, R.color.color_text_ad))
            }
        }
    }

    /**
     * Plays the type stored in preferences, not the vibrationType field, so it plays the last
     * saved choice.
     */
    fun playVibration() {
        if (ClapSettings.preferences == null) {
            ClapSettings.preferences = SharedPrefsProvider.getSharedPreferences("clap_setting", Context.MODE_PRIVATE)
        }
        val preferences = ClapSettings.preferences
        // With null preferences this is null, and no branch below matches.
        val vibrationType = preferences?.getInt("vibration_type", DEFAULT_VIBRATION_TYPE)
        // Waveform timings alternate off and on, starting with off, and repeat index 0 loops the
        // whole pattern until cancelled. For type 0, that is a 1500 ms wait, 800 ms on, 800 ms off
        // and 800 ms on, then it starts again.
        when (vibrationType) {
            0 -> {
                val pattern = longArrayOf(1500, 800, 800, 800)
                vibrationEffect = VibrationEffect.createWaveform(pattern, 0)
            }

            1 -> {
                val pattern = longArrayOf(0, 600, 200, 600, 200, 800, 200, 1000)
                // Amplitude 0 goes with the off segments and 255, the maximum, with the on pulses
                // of 600, 600, 800 and 1000 ms.
                val amplitudes = intArrayOf(0, 255, 0, 255, 0, 255, 0, 255)

                vibrationEffect = VibrationEffect.createWaveform(pattern, amplitudes, 0)
            }

            2 -> {
                // A 100 ms pulse, a 1000 ms gap and a 300 ms pulse, repeated with no pause between
                // loops.
                val pattern = longArrayOf(0, 100, 1000, 300)
                vibrationEffect = VibrationEffect.createWaveform(pattern, 0)
            }

            3 -> {
                // Nine entries, so the loop ends on an off segment of 100 ms before it starts
                // again.
                val pattern = longArrayOf(0, 100, 1000, 300, 200, 100, 500, 200, 100)
                vibrationEffect = VibrationEffect.createWaveform(pattern, 0)
            }
        }
        vibrator?.vibrate(vibrationEffect)
    }

    /**
     * Clears both selected and activated, since setApplyEnabled uses one or the other depending on
     * state.
     */
    fun resetSelection() {
        with(binding) {
            tvVibrationDefault.isSelected = false
            tvVibrationStrong.isSelected = false
            tvVibrationHeartBeat.isSelected = false
            tvVibrationTicktock.isSelected = false
            tvVibrationDefault.isActivated = false
            tvVibrationStrong.isActivated = false
            tvVibrationHeartBeat.isActivated = false
            tvVibrationTicktock.isActivated = false
        }
    }

    /**
     * The when expression picks the view, and the selected flag is set on it, with the same
     * mapping as setApplyEnabled.
     */
    fun selectCurrentType() {
        with(binding) {
            when (vibrationType) {
                1 -> tvVibrationStrong
                2 -> tvVibrationHeartBeat
                3 -> tvVibrationTicktock
                else -> tvVibrationDefault
            }.isSelected = true
        }
    }

    override fun onDestroy() {
        // Clearing the flag is how the worker thread is told to stop; the thread is not joined.
        vibrationWorker?.running = false
        // The dialog is dismissed before the window goes away, so it is not leaked with the
        // destroyed activity.
        if (loadingDialog?.isShowing == true) {
            loadingDialog?.dismiss()
        }
        adsView?.destroy()
        super.onDestroy()
    }

    override fun onPause() {
        // The waveforms repeat forever, so leaving the screen has to cancel them explicitly.
        vibrator?.cancel()
        super.onPause()
    }

    /**
     * Callback for ClapPollingTask, holding a strong reference to the activity.
     */
    class SaveVibrationTask(private val activity: VibrationSettingActivity) :
        ClapPollingTask.VibrationWorkerCallback() {
        /**
         * Saves the current field value and then blocks the calling thread for 2000 ms.
         */
        override fun saveVibrationType() {
            val vibrationType: Int = activity.vibrationType
            if (ClapSettings.preferences == null) {
                ClapSettings.preferences = SharedPrefsProvider.getSharedPreferences("clap_setting", Context.MODE_PRIVATE)
            }
            ClapSettings.preferences?.edit()?.putInt("vibration_type", vibrationType)?.apply()

            try {
                Thread.sleep(2000)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }

        override fun run() {
            // Skipped once the activity is finishing, so a closing screen gets no dialog changes
            // or interstitial.
            if (!activity.isFinishing) {
                if (activity.loadingDialog?.isShowing == true) {
                    activity.loadingDialog?.dismiss()
                }
                activity.showInterstitialAd(ActionDispatcher(11, activity))
            }
        }
    }
    companion object {
        /**
         * Type 0 matches the default option and the 1500/800 ms waveform in playVibration.
         */
        const val DEFAULT_VIBRATION_TYPE: Int = 0
    }
}
