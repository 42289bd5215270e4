/*
 * The activity is the home screen: it inflates Home1Binding and fills the views from ClapSettings,
 * SoundRepository and a service-running check. initData must run before setupAds, because setupAds
 * uses the ad container that initData stores; otherwise the null-safe calls skip the native ad.
 * setupAds shows the first-run guide and the ad, reflects the activation state, creates the exit
 * and rate dialogs and requests the camera permission. setupActions attaches shared listener
 * classes to the buttons, and onResume rebuilds the two rows of sounds each time. showActivated
 * switches the UI to the active state and posts a TaskRunnable 500 ms later.
 */
package com.calvoria.phone.by.clap.findphone.lostphone.ui.home

import android.Manifest
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.base.BaseActivity
import com.calvoria.phone.by.clap.findphone.lostphone.R
import com.calvoria.phone.by.clap.findphone.lostphone.widget.CustomSound
import com.calvoria.phone.by.clap.findphone.lostphone.widget.nativeads.NativeAdsMod
import data.SoundRepository
import databinding.Home1Binding
import app.dialog.ExitDialog
import app.dialog.MultiClickListener
import app.dialog.RateDialog
import home.ActionClickListener
import home.DefaultSoundProducer
import app.home.FlashDialogListener
import app.home.PermissionDenyListener
import app.home.PermissionGrantListener
import app.home.PermissionRetryListener
import home.SelectedSoundProducer
import home.SoundClickListener
import app.home.SoundSelectListener
import home.ToggleClickListener
import app.settings.listeners.SwitchSettingListener
import app.functions.PermissionHelper
import app.settings.ClapSettings
import model.SoundItem
import app.fragment.TaskRunnable
import utils.ViewUtils

class Home1Activity : BaseActivity<Home1Binding>() {
    /**
     * Looked up inside the inflated ad layout and destroyed in onDestroy; it stays null when
     * native ads are off, so every use is null-safe.
     */
    private var nativeAds: NativeAdsMod? = null
    private var adContainer: FrameLayout? = null
    private var rateDialog: RateDialog? = null
    /**
     * Created in setupAds; the back callback shows it only once it exists and is not already
     * showing.
     */
    var exitDialog: ExitDialog? = null
    /**
     * Cleared and refilled from SoundRepository on each onResume; the selected sound is removed
     * from it before the producers are created with this activity.
     */
    val sounds = ArrayList<SoundItem>()
    private var permissionHelper: PermissionHelper? = null

    override fun createBinding(): Home1Binding {
        return Home1Binding.inflate(layoutInflater)
    }

    override fun initViews() {
    }

    override fun initData() {
        setFullscreenFlags(this, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        // Stored so setupAds can reach the container; until this runs, adContainer is null and the
        // ad code does nothing.
        adContainer = binding.mViewSound.mNativeAdContainer
    }

    override fun setupAds() {
        // A missing key reads as true, so the guide shows on first launch; markFirstTimeDone then
        // sends later runs to the else branch.
        val showFirstTimeGuide = ClapSettings.getBoolean("first_time") ?: true

        if (showFirstTimeGuide) {
            binding.viewGuideline.root.visibility = View.VISIBLE
            binding.viewGuideline.animationView.playAnimation()
            binding.viewFinger1AnimationView.playAnimation()
            binding.viewFinger1AnimationView.visibility = View.VISIBLE
            ClapSettings.markFirstTimeDone()
        } else {
            binding.viewGuideline.root.visibility = View.GONE
            binding.viewFinger1AnimationView.visibility = View.GONE
            binding.viewFinger1AnimationView.cancelAnimation()
        }

        if (isShowNativeAds()) {
            adContainer?.removeAllViews()
            // A position of 1 picks the layout with the button above the ad; any other value picks
            // the one with the button below.
            val adView: View = if (getInsideAppPosition() == 1L) {
                layoutInflater.inflate(R.layout.view_native_small_border_button_above, null).also {
                    adContainer?.addView(it)
                }
            } else {
                layoutInflater.inflate(R.layout.view_native_small_border_button_bellow, null).also {
                    adContainer?.addView(it)
                }
            }
            nativeAds = adContainer?.findViewById(R.id.mNativeAdsLoading)
            // Color.parseColor throws on a malformed color string; the catch leaves the container
            // without a background, but the ad is still loaded.
            try {
                val bg = android.graphics.drawable.GradientDrawable().apply {
                    setColor(Color.parseColor(getAdsBackgroundColor()))
                    cornerRadius = 12f
                    setStroke(2, Color.parseColor(getAdsStrokeColor()))
                }
                adContainer?.background = bg
            } catch (e: Exception) {
            }
            // The ad is requested only when a network is available; nothing here retries later.
            if (ViewUtils.isNetworkAvailable(this)) {
                nativeAds?.loadAd(getString(R.string.g_native), SoundSelectListener(this))
            }
        }
            // Hidden by default and shown again only in the running branch.
            binding.mLottieAnimationView.visibility = View.GONE
            binding.mLottieAnimationView.setAnimation(R.raw.active_anim)

            if (isServiceRunning(this)) {
                binding.ivAction.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_active))
                binding.tvAction.text = getString(R.string.string_home_tap_to_deactivate)
                binding.mLottieAnimationView.playAnimation()
                binding.mLottieAnimationView.visibility = View.VISIBLE
            } else {
                binding.ivAction.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_deactive))
                binding.tvAction.text = getString(R.string.string_home_tap_to_active)
                binding.mLottieAnimationView.cancelAnimation()
                binding.mLottieAnimationView.visibility = View.GONE
                // While inactive, the finger hint plays even after the first run, which overrides
                // the GONE set above.
                binding.viewFinger1AnimationView.visibility = View.VISIBLE
                binding.viewFinger1AnimationView.playAnimation()
            }
        // A new exit dialog is made on every call, while the rate dialog is created only once.
        exitDialog = ExitDialog(this, FlashDialogListener(this))

        if (rateDialog == null) {
            rateDialog = RateDialog(this)
        }
        // The rate dialog opens only when the intent carries review_app = 1 and the stored
        // user_review_first value reads as 0; a failure to show it is ignored.
        val fromPush = intent.getIntExtra("review_app", 0)
        val reviewApp = ClapSettings.getInt(0, "user_review_first")
        if (fromPush == 1 && reviewApp != null && reviewApp == 0) {
            try {
                rateDialog?.show()
            } catch (e: Exception) {
            }
        }

        // The camera permission is requested each time setupAds runs; the three listener objects
        // handle the outcome.
        permissionHelper = PermissionHelper(this, arrayOf(Manifest.permission.CAMERA))
        permissionHelper?.run {
            onGranted = PermissionGrantListener
            onDenied = PermissionDenyListener
            onRationale = PermissionRetryListener
            request()
        }
    }

    override fun setupActions() {
        // The back press opens the exit dialog instead of leaving. The loading dialog is dismissed
        // first so the two do not stack, and any exception from show is swallowed, so that press
        // then does nothing.
        registerBackCallback(this) {
            if (!isFinishing) {
                if (exitDialog != null && !exitDialog!!.isShowing) {
                    try {
                        if (exitDialog != null && !isFinishing) {
                            dismissLoadingDialog()
                            exitDialog!!.show()
                        }
                    } catch (e: Exception) {
                    }
                }
            }
        }
        // Shared listener classes take an integer to tell buttons apart: ActionClickListener gets
        // 0 for guide, 1 for action, 2 for flash and 3 for more; ToggleClickListener gets 0 for
        // settings and 1 for rate.
        binding.ivGuide.setOnClickListener(
            ActionClickListener(
                this,
                0
            )
        )
        binding.ivSetting.setOnClickListener(
            ToggleClickListener(
                this,
                0
            )
        )
        binding.ivAction.setOnClickListener(
            ActionClickListener(
                this,
                1
            )
        )
        binding.viewGuideline.closeButton.setOnClickListener(
            MultiClickListener(
                3,
                binding
            )
        )
        binding.viewGuideline.confirmButton.setOnClickListener(
            SoundClickListener(
                binding,
                this,
                0
            )
        )
        binding.viewFlashSetting.setOnClickListener(
            ActionClickListener(
                this,
                2
            )
        )
        binding.viewVibration.setOnClickListener(
            MultiClickListener(
                4,
                this
            )
        )
        binding.viewRate.setOnClickListener(
            ToggleClickListener(
                this,
                1
            )
        )
        binding.mViewSound.tvMore.setOnClickListener(
            ActionClickListener(
                this,
                3
            )
        )
        // onResume sets isChecked after these listeners are attached, so a change there also runs
        // the matching SwitchSettingListener (3 for lighting, 2 for vibration).
        binding.switchLighting.setOnCheckedChangeListener(
            SwitchSettingListener(3)
        )
        binding.swVibration.setOnCheckedChangeListener(
            SwitchSettingListener(2)
        )
    }

    /**
     * Every child must be a CustomSound, because the cast is unchecked, unlike the is-check in
     * bindSounds. The id comes from the bound title, then the stored sound_selected, then an empty
     * string.
     */
    fun setSoundClickListeners(groupView: LinearLayout) {
        val childCount = groupView.childCount
        for (index in 0 until childCount) {
            val childView = groupView.getChildAt(index)
            val soundView = childView as CustomSound
            val soundId = soundView.getTitle()
                ?: ClapSettings.getString("sound_selected", "") ?: ""
            childView.setOnClickListener(
                SoundClickListener(
                    this,
                    soundId
                )
            )
        }
    }

    /**
     * This mirrors the running branch of setupAds and also hides the finger hint. Both counters
     * are read before the secondary dialog opens and are handed to the delayed task.
     */
    fun showActivated() {
        binding.ivAction.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_active))
        binding.tvAction.text = getString(R.string.string_home_tap_to_deactivate)
        binding.mLottieAnimationView.playAnimation()
        binding.mLottieAnimationView.visibility = View.VISIBLE
        binding.viewFinger1AnimationView.visibility = View.GONE
        binding.viewFinger1AnimationView.cancelAnimation()
        val currentActiveCount = ClapSettings.getInt(0, "user_active")
        val reviewApp = ClapSettings.getInt(0, "user_review_first")
        showSecondaryDialog()
        Handler(Looper.getMainLooper()).postDelayed(
            TaskRunnable(
                4,
                this,
                currentActiveCount,
                reviewApp
            ), 500
        )
    }

    /**
     * The exit dialog is dismissed only if it is showing, and the ad is released before
     * super.onDestroy.
     */
    override fun onDestroy() {
        exitDialog?.let { dialog ->
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }
        nativeAds?.destroy()

        rateDialog?.dismiss()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Missing flash or vibration keys default to on.
        val flashEnabled = ClapSettings.getBoolean("flash_active") ?: true
        binding.switchLighting.isChecked = flashEnabled
        val vibrationEnabled = ClapSettings.getBoolean("vibrate_active") ?: true
        binding.swVibration.isChecked = vibrationEnabled
        sounds.clear()
        sounds.addAll(SoundRepository.getSounds())
        // The sound is matched by name against the stored selection, or against the literal
        // default; with no match, selectedSound is null.
        val selectedSound = sounds.firstOrNull {
            it.name == ClapSettings.getString(
                "sound_selected",
                "Hey stay here"
            )
        }
        // Without a selection six suggestions are shown; otherwise five, with the selected sound put first.
        val generatedSounds = if (selectedSound == null) {
            generateSequence(DefaultSoundProducer(this)).take(6)
        } else {
            // Removing it from sounds before generating keeps the selected sound from appearing
            // twice.
            sounds.remove(selectedSound)
            generateSequence(SelectedSoundProducer(this)).take(5)
        }
        val selectedList = generatedSounds.toMutableList()
        selectedSound?.let {
            // It is put first only when the producer yielded exactly 5 items. generateSequence
            // stops at the first null, so a shorter run leaves the selected sound out.
            if (selectedList.size == 5) {
                it.selected = true
                selectedList.add(0,
                    it
                )
            }
        }
        // Indices 0–2 fill the first row and 3–5 the second; with 6 items, each row gets 3.
        bindSounds(
            binding.mViewSound.llSound1,
            selectedList.filterIndexedTo(ArrayList()) { index, _ -> index <= 2 }
        )
        bindSounds(
            binding.mViewSound.llSound2,
            selectedList.filterIndexedTo(ArrayList()) { index, _ -> index > 2 }
        )
        // Listeners are attached after binding, because each sound id is read from the newly bound
        // title.
        setSoundClickListeners(binding.mViewSound.llSound1)
        setSoundClickListeners(binding.mViewSound.llSound2)
    }

    /** Called by the delayed service start of showActivated. */
    fun onServiceStarted() {
        dismissSecondaryDialog()
    }

    /**
     * Wraps showActivated as a () -> Unit so it can be passed wherever a plain callback is
     * expected.
     */
    class ActivateCallback(private val activity: Home1Activity) : () -> Unit {
        override fun invoke() {
            activity.showActivated()
        }
    }

    companion object {
        /**
         * Items are indexed by child position, so the list needs an item for every CustomSound
         * child, or customSounds[index] throws. For example, the second row's three items map to
         * its children 0–2.
         */
        fun bindSounds(groupView: LinearLayout, customSounds: ArrayList<SoundItem>) {
            val childCount = groupView.childCount
            for (index in 0 until childCount) {
                val childView = groupView.getChildAt(index)
                if (childView is CustomSound) {
                    childView.bind(customSounds[index])
                }
            }
        }
    }
}
