/*
 * Shows one sound's detail screen, where the user previews the sound, picks a play duration, sets
 * the music volume and toggles the sound option. createBinding checks the layout's children and
 * builds the binding. setupAds then reads the item from the launching intent, starts a
 * ClapPollingTask thread, prepares a MediaPlayer, registers a volume broadcast receiver and may
 * load a native ad. The duration stored under "sound_duration" drives both the highlighted button
 * and the CountDownTimer that stops looping playback. SaveSoundTask and onDestroy share the same
 * teardown of the player, timer, dialog and receiver, and both clear the receiver reference so it
 * is unregistered at most once.
 */
package com.calvoria.phone.by.clap.findphone.lostphone.ui.detail

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.res.AssetFileDescriptor
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.datastore.preferences.protobuf.SharedPrefsProvider
import app.base.BaseActivity
import binding.SoundDetailBinding
import com.airbnb.lottie.LottieAnimationView
import com.calvoria.phone.by.clap.findphone.lostphone.R
import com.calvoria.phone.by.clap.findphone.lostphone.detect.ClapFindPhoneService
import com.calvoria.phone.by.clap.findphone.lostphone.widget.nativeads.NativeAdsMod
import com.google.firebase.components.CallbackDispatcher
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.dialog.WaitingDialog
import ui.detail.listeners.ActiveCheckedListener
import ui.detail.listeners.ActivityFinisher
import ui.detail.listeners.ControlClickListener
import ui.detail.listeners.DurationClickListener
import ui.detail.listeners.NativeAdListener
import ui.detail.listeners.SoundTimerListener
import ui.detail.listeners.TimerClickListener
import model.SoundItem
import volume.VolumeReceiverManager
import app.settings.ClapSettings
import worker.ClapPollingTask
import utils.ViewUtils
import app.volume.VolumeCallback
import app.volume.VolumeObserver
import java.io.File

class SoundDetailActivity : BaseActivity<SoundDetailBinding>() {

    /**
     * Read from the "sound_detail" intent extra in setupAds; when it is null the screen finishes
     * before anything else is set up.
     */
    @JvmField var soundItem: SoundItem? = null
    /**
     * Replaced by playSound, which releases the previous player first, and set to null only by
     * stopSound when it was playing.
     */
    var mediaPlayer: MediaPlayer? = null
    @JvmField var volumeDialog: WaitingDialog? = null
    @JvmField var pollingTask: ClapPollingTask? = null
    @JvmField var countDownTimer: CountDownTimer? = null
    var volumeReceiver: VolumeReceiverManager? = null
    var nativeAds: NativeAdsMod? = null
    var adContainer: FrameLayout? = null
    var settingsObserver: VolumeObserver? = null
    /**
     * Set to true by SaveSoundTask.run when it begins its teardown.
     */
    @JvmField var finishing: Boolean = false
    /**
     * Holds the "number_of_claps" value read in setupAds, which onDestroy writes back under the
     * same key.
     */
    var clapCount = 3

    override fun createBinding(): SoundDetailBinding {
        val view = layoutInflater.inflate(R.layout.activity_sound_detail, null, false)
        // Required children are looked up in layout order; the first missing one is reported below
        var missingId = R.id.iv_back
        // run is inline, so the return inside it leaves createBinding with the binding, while
        // return@bind only exits the block and falls through to the throw.
        run bind@{
            val ivBack = ViewUtils.findChildViewById(R.id.iv_back, view) as AppCompatImageButton? ?: return@bind
            missingId = R.id.mImgContent
            val mImgContent = ViewUtils.findChildViewById(R.id.mImgContent, view) as AppCompatImageView? ?: return@bind
            missingId = R.id.mImgStart
            val mImgStart = ViewUtils.findChildViewById(R.id.mImgStart, view) as AppCompatImageView? ?: return@bind
            missingId = R.id.mImgStop
            val mImgStop = ViewUtils.findChildViewById(R.id.mImgStop, view) as AppCompatImageView? ?: return@bind
            missingId = R.id.mLottieAnimationView
            val mLottieAnimationView = ViewUtils.findChildViewById(R.id.mLottieAnimationView, view) as LottieAnimationView? ?: return@bind
            missingId = R.id.mNativeAdContainer
            val mNativeAdContainer = ViewUtils.findChildViewById(R.id.mNativeAdContainer, view) as FrameLayout? ?: return@bind
            missingId = R.id.mSeekBarVolume
            val mSeekBarVolume = ViewUtils.findChildViewById(R.id.mSeekBarVolume, view) as AppCompatSeekBar? ?: return@bind
            missingId = R.id.mSwitchSound
            val mSwitchSound = ViewUtils.findChildViewById(R.id.mSwitchSound, view) as Switch? ?: return@bind
            missingId = R.id.mTvApply
            val mTvApply = ViewUtils.findChildViewById(R.id.mTvApply, view) as TextView? ?: return@bind
            missingId = R.id.mTvDuration
            // mTvDuration, mTvSound, mViewAdvanceSetting and mViewImg are only checked for
            // presence and are not passed into the binding.
            ViewUtils.findChildViewById(R.id.mTvDuration, view) as TextView? ?: return@bind
            missingId = R.id.mTvFive
            val mTvFive = ViewUtils.findChildViewById(R.id.mTvFive, view) as AppCompatTextView? ?: return@bind
            missingId = R.id.mTvFour
            val mTvFour = ViewUtils.findChildViewById(R.id.mTvFour, view) as AppCompatTextView? ?: return@bind
            missingId = R.id.mTvOne
            val mTvOne = ViewUtils.findChildViewById(R.id.mTvOne, view) as AppCompatTextView? ?: return@bind
            missingId = R.id.mTvSound
            ViewUtils.findChildViewById(R.id.mTvSound, view) as AppCompatTextView? ?: return@bind
            missingId = R.id.mTvSoundName
            val mTvSoundName = ViewUtils.findChildViewById(R.id.mTvSoundName, view) as AppCompatTextView? ?: return@bind
            missingId = R.id.mTvThree
            val mTvThree = ViewUtils.findChildViewById(R.id.mTvThree, view) as AppCompatTextView? ?: return@bind
            missingId = R.id.mTvTwo
            val mTvTwo = ViewUtils.findChildViewById(R.id.mTvTwo, view) as AppCompatTextView? ?: return@bind
            missingId = R.id.mTvVolume
            val mTvVolume = ViewUtils.findChildViewById(R.id.mTvVolume, view) as TextView? ?: return@bind
            missingId = R.id.mViewAd
            val mViewAd = ViewUtils.findChildViewById(R.id.mViewAd, view) as FrameLayout? ?: return@bind
            missingId = R.id.mViewAdvanceSetting
            ViewUtils.findChildViewById(R.id.mViewAdvanceSetting, view) as RelativeLayout? ?: return@bind
            missingId = R.id.mViewContent
            val mViewContent = ViewUtils.findChildViewById(R.id.mViewContent, view) as LinearLayout? ?: return@bind
            missingId = R.id.mViewImg
            ViewUtils.findChildViewById(R.id.mViewImg, view) as RelativeLayout? ?: return@bind
            missingId = R.id.tv_title
            val tvTitle = ViewUtils.findChildViewById(R.id.tv_title, view) as TextView? ?: return@bind
            return SoundDetailBinding(
                view as ConstraintLayout, ivBack, mImgContent, mImgStart, mImgStop, mLottieAnimationView,
                mNativeAdContainer, mSeekBarVolume, mSwitchSound, mTvApply, mTvFive, mTvFour, mTvOne,
                mTvSoundName, mTvThree, mTvTwo, mTvVolume, mViewAd, mViewContent, tvTitle
            )
        }
        // Only reached when a lookup returned null; for example, if mTvFour is absent, missingId
        // is R.id.mTvFour and its resource name appears in the exception.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun setupActions() {
        binding.mTvApply.setOnClickListener(TimerClickListener(this, 0))
        binding.mTvOne.setOnClickListener(DurationClickListener(this, 0))
        binding.mTvTwo.setOnClickListener(TimerClickListener(this, 1))
        binding.mTvThree.setOnClickListener(ControlClickListener(this, 1))
        binding.mTvFour.setOnClickListener(DurationClickListener(this, 1))
        binding.mTvFive.setOnClickListener(TimerClickListener(this, 2))
        binding.mSwitchSound.setOnCheckedChangeListener(ActiveCheckedListener(this))
        binding.mLottieAnimationView.setOnClickListener(DurationClickListener(this, 2))
        binding.mImgStart.setOnClickListener(TimerClickListener(this, 3))
        binding.mImgStop.setOnClickListener(ControlClickListener(this, 2))

        // The volume is applied only when the drag ends, so intermediate progress values do not
        // change the stream volume or the stored setting.
        binding.mSeekBarVolume.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                seekBar?.progress?.let { newVolume ->
                    val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
                    // Progress maps directly to a STREAM_MUSIC index, since setupAds sets the
                    // bar's range to 0..getStreamMaxVolume.
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, newVolume, 4)
                    // The shared preferences are created lazily here, as in the other methods that
                    // read or write "clap_setting".
                    if (ClapSettings.preferences == null) {
                        ClapSettings.preferences = SharedPrefsProvider.getSharedPreferences("clap_setting", Context.MODE_PRIVATE)
                    }
                    val editor = ClapSettings.preferences?.edit()
                    // The chosen index is also stored as "sound_volume" so it outlives this
                    // screen.
                    editor?.putInt("sound_volume", newVolume)
                    editor?.apply()
                    try {
                        mediaPlayer?.let { player ->
                            if (player.isPlaying) {
                                player.start()
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        })

        binding.ivBack.setOnClickListener(ControlClickListener(this, 0))
    }

    /**
     * Clears all five duration buttons to the normal look, then highlights the one matching the
     * stored duration.
     */
    fun updateDurationButtons() {
        binding.mTvOne.setBackgroundResource(R.drawable.bg_button_duration_normal)
        binding.mTvTwo.setBackgroundResource(R.drawable.bg_button_duration_normal)
        binding.mTvThree.setBackgroundResource(R.drawable.bg_button_duration_normal)
        binding.mTvFour.setBackgroundResource(R.drawable.bg_button_duration_normal)
        binding.mTvFive.setBackgroundResource(R.drawable.bg_button_duration_normal)

        binding.mTvOne.setTextColor(ContextCompat.getColor(this, R.color.color_text_content))
        binding.mTvTwo.setTextColor(ContextCompat.getColor(this, R.color.color_text_content))
        binding.mTvThree.setTextColor(ContextCompat.getColor(this, R.color.color_text_content))
        binding.mTvFour.setTextColor(ContextCompat.getColor(this, R.color.color_text_content))
        binding.mTvFive.setTextColor(ContextCompat.getColor(this, R.color.color_text_content))

        if (ClapSettings.preferences == null) {
            ClapSettings.preferences = SharedPrefsProvider.getSharedPreferences("clap_setting", Context.MODE_PRIVATE)
        }
        // A missing value reads as 15000, so a fresh install highlights mTvOne.
        val duration: Int? = ClapSettings.preferences?.getInt("sound_duration", 15000)
        // Only these five values are matched: 15000 to mTvOne, 30000 to mTvTwo, 60000 to mTvThree,
        // 120000 to mTvFour, 3600000 to mTvFive. Any other value, or null preferences, leaves
        // every button in the normal look.
        when (duration) {
            15000 -> {
                binding.mTvOne.setBackgroundResource(R.drawable.bg_button_duration_active)
                binding.mTvOne.setTextColor(ContextCompat.getColor(this, R.color.color_white))
            }
            30000 -> {
                binding.mTvTwo.setBackgroundResource(R.drawable.bg_button_duration_active)
                binding.mTvTwo.setTextColor(ContextCompat.getColor(this, R.color.color_white))
            }
            60000 -> {
                binding.mTvThree.setBackgroundResource(R.drawable.bg_button_duration_active)
                binding.mTvThree.setTextColor(ContextCompat.getColor(this, R.color.color_white))
            }
            120000 -> {
                binding.mTvFour.setBackgroundResource(R.drawable.bg_button_duration_active)
                binding.mTvFour.setTextColor(ContextCompat.getColor(this, R.color.color_white))
            }
            3600000 -> {
                binding.mTvFive.setBackgroundResource(R.drawable.bg_button_duration_active)
                binding.mTvFive.setTextColor(ContextCompat.getColor(this, R.color.color_white))
            }
        }
    }

    /**
     * Recurses through nested groups so that every descendant's enabled state follows the flag.
     */
    fun setChildrenEnabled(view: ViewGroup, isEnabled: Boolean) {
        for (i in 0 until view.childCount) {
            val child = view.getChildAt(i)
            child.isEnabled = isEnabled
            if (child is ViewGroup) {
                setChildrenEnabled(child, isEnabled)
            }
        }

        // The background color and alpha are set only on the view passed in, not on its children,
        // so nested groups keep their own appearance.
        if (isEnabled) {
            view.setBackgroundColor(ContextCompat.getColor(this, R.color.color_white))
            view.alpha = 1.0f
            binding.mTvVolume.requestFocus()
            binding.mTvVolume.isSelected
        } else {
            view.setBackgroundColor(ContextCompat.getColor(this, R.color.color_gray))
            view.alpha = 0.5f
        }
    }

    /**
     * Each call discards the previous player before building a new one, so at most one player is
     * held at a time.
     */
    fun playSound(idSound: Int) {
        try {
            mediaPlayer?.release()
            mediaPlayer = MediaPlayer().apply {
                setAudioAttributes(
                    AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .build()
                )
            }
            // Raw resources sit inside the package file, so the descriptor, start offset and
            // length are all needed to address just this sound.
            val afd: AssetFileDescriptor = resources.openRawResourceFd(idSound)
            mediaPlayer?.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
            // The descriptor can be closed once the data source is set.
            afd.close()
            mediaPlayer?.setVolume(1.0f, 1.0f)
            // prepare runs synchronously, so the player can be started right after this returns;
            // any failure here is only logged.
            mediaPlayer?.prepare()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Uses the stored duration, 15000 ms by default, as the play time and starts looping playback
     * if it is not already playing.
     */
    fun startCountdown() {
        if (ClapSettings.preferences == null) {
            ClapSettings.preferences = SharedPrefsProvider.getSharedPreferences("clap_setting", Context.MODE_PRIVATE)
        }
        val duration: Int? = ClapSettings.preferences?.getInt("sound_duration", 15000)
        if (duration != null) {
            soundItem?.let { item ->
                val soundResId: Int = item.soundResId
                try {
                    // A player released by stopSound is null, so a new one is prepared from the
                    // item's sound before starting.
                    if (mediaPlayer == null) playSound(soundResId)
                    if (mediaPlayer?.isPlaying == false) {
                        mediaPlayer?.isLooping = true
                        mediaPlayer?.start()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // The timer ticks once per second, so a 30000 ms duration gives about 30 ticks
                // before onFinish.
                countDownTimer = object : CountDownTimer(duration.toLong(), 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        // Each tick sends a broadcast with action "action_stop_clap" that is
                        // limited to this app's own package.
                        val intent = Intent().apply {
                            setPackage(packageName)
                            action = "action_stop_clap"
                        }
                        sendBroadcast(intent)
                    }

                    // When time runs out, playback stops and the start and stop icons swap back,
                    // with the animation cancelled.
                    override fun onFinish() {
                        stopSound()
                        binding.mImgStart.visibility = View.VISIBLE
                        binding.mImgStop.visibility = View.INVISIBLE
                        binding.mLottieAnimationView.cancelAnimation()
                    }
                }.start()
            }
        }
    }

    /**
     * The player is released and the reference cleared only when it was playing. A player that
     * was not playing is kept as is, until onDestroy releases it.
     */
    fun stopSound() {
        try {
            mediaPlayer?.let {
                if (it.isPlaying) {
                    it.stop()
                    it.release()
                    mediaPlayer = null
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Callback for ClapPollingTask that holds the activity and acts on its fields directly.
     */
    class SaveSoundTask(val activity: SoundDetailActivity) : ClapPollingTask.VibrationWorkerCallback() {
        override fun saveSound() {
            activity.soundItem?.let { item ->
                try {
                    val soundRawId = item.soundResId
                    val uri: Uri = Uri.Builder()
                        .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                        .authority(activity.packageName)
                        .path(soundRawId.toString())
                        .build()
                    val file = File(uri.toString())
                    ClapSettings.setString("sound_name", file.name)
                    // Stores the item's display name under "sound_selected", next to the
                    // id-derived "sound_name".
                    ClapSettings.setString("sound_selected", item.name.toString())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            try {
                // Blocks the calling thread for two seconds after saving, and an interrupt only
                // logs.
                Thread.sleep(2000)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }
        override fun run() {
            // Skipped once the activity is already finishing, so the teardown and the interstitial
            // run at most once per finishing screen.
            if (!activity.isFinishing) {
                activity.finishing = true
                activity.volumeDialog?.let {
                    if (it.isShowing) {
                        it.dismiss()
                    }
                }
                activity.stopSound()

                // Unregisters the volume receiver and clears the reference, so the same check in
                // onDestroy then skips a second unregister.
                activity.volumeReceiver?.apply {
                    val currentReceiver = receiver
                    if (currentReceiver != null) {
                        val currentContext = context
                        if (currentContext != null) {
                            currentContext.unregisterReceiver(currentReceiver)
                            receiver = null
                        }
                    }
                }
                activity.countDownTimer?.cancel()
                // The countdown is cancelled before the interstitial is shown, so its onFinish
                // cannot run on the screen being left.
                activity.showInterstitialAd(CallbackDispatcher(4, activity))
            }
        }
    }

    override fun setupAds() {
        setFullscreenFlags(this, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        // The saved clap count, 3 by default, is kept in clapCount so onDestroy can write it back.
        clapCount = ClapSettings.getInt(3, "number_of_claps")!!
        ClapSettings.setClapCount(2000)
        soundItem = intent.getParcelableExtra("sound_detail")
        // Without a sound item there is nothing to show, so the screen closes before any thread,
        // player or receiver is created.
        if (soundItem == null) {
            finish()
            return
        }

        // The task runs on its own thread until onDestroy sets running to false.
        pollingTask = ClapPollingTask(this).apply {
            running = true
            Thread(this).start()
        }
        if (volumeDialog == null) {
            volumeDialog = WaitingDialog(this).apply {
                setCancelable(false)
            }
        }
        // Buttons are highlighted and the player is prepared here, so the first tap on start has a
        // ready player.
        updateDurationButtons()
        soundItem?.let { playSound(it.soundResId) }

        val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        // The bar's range and position follow the device's music stream, so its progress is a
        // volume index.
        binding.mSeekBarVolume.max = maxVolume
        binding.mSeekBarVolume.min = 0
        binding.mSeekBarVolume.progress = currentVolume

        binding.mSwitchSound.setChecked(ClapSettings.getBoolean("sound_active") == true)
        // The content area is enabled or greyed out to match the stored "sound_active" flag.
        setChildrenEnabled(binding.mViewContent, ClapSettings.getBoolean("sound_active") == true)
        if (isShowNativeAds()) {
            // adContainer is assigned in initData; if it is null here, every call made through it
            // is skipped.
            adContainer?.removeAllViews()
            val mNativeSize = FirebaseRemoteConfig.getInstance().getLong("native_sound_detail_size")
            val mNativePosition = FirebaseRemoteConfig.getInstance().getLong("native_sound_detail_position_button")
            // A size of 1 picks a medium layout and any other size a small one; a position of 1
            // puts the button above, any other value below. For example, size 2 with position 1
            // gives the small layout with the button above.
            val adView = when {
                mNativeSize == 1L -> {
                    if (mNativePosition == 1L) layoutInflater.inflate(R.layout.view_native_medium_border_button_above, null).also { adContainer?.addView(it) } else
                        layoutInflater.inflate(R.layout.view_native_medium_border_button_below, null).also { adContainer?.addView(it) }
                 }
                 mNativePosition == 1L -> layoutInflater.inflate(R.layout.view_native_small_border_button_above, null).also { adContainer?.addView(it) }
                 else -> layoutInflater.inflate(R.layout.view_native_small_border_button_bellow, null).also { adContainer?.addView(it) }
            }
            // The ad view is looked up inside whichever layout was just added to the container.
            nativeAds = adContainer?.findViewById(R.id.mNativeAdsLoading)
            try {
                // The container gets a rounded 12 px background with a 2 px stroke; a color string
                // that cannot be parsed is ignored and the default background stays.
                adContainer?.setBackgroundDrawable(GradientDrawable().apply {
                    setColor(Color.parseColor(getAdsBackgroundColor()))
                    setCornerRadius(12f)
                    setStroke(2, Color.parseColor(getAdsStrokeColor()))
                })
            } catch (e: Exception) {
            }
            // The native ad is requested only when a network is available, so offline the
            // container keeps just the inflated layout.
            if (ViewUtils.isNetworkAvailable(this)) {
                nativeAds?.loadAd(getString(R.string.g_native), NativeAdListener(this))
            }
        }

        binding.mTvVolume.isSelected
        // The receiver's callback wraps this activity, so volume broadcasts reach this screen
        // while the receiver stays registered.
        volumeReceiver = VolumeReceiverManager(this).apply {
            callback = SoundTimerListener(this@SoundDetailActivity)
            receiver = VolumeReceiver()
        }
        volumeReceiver?.apply {
            val currentReceiver = receiver
            if (currentReceiver != null) {
                val currentContext = context
                if (currentContext != null) {
                    // Registered as exported; the matching unregister is in onDestroy and in
                    // SaveSoundTask.run.
                    ContextCompat.registerReceiver(currentContext, currentReceiver, filter, ContextCompat.RECEIVER_EXPORTED)
                }
            }
        }

        soundItem?.let { item ->
            binding.tv_title.text = item.name
            binding.mTvSoundName.text = item.name
            binding.mImgContent.setImageResource(item.iconRes)
        }
    }

    override fun initViews() {
    }

    override fun initData() {
        adContainer = binding.mNativeAdContainer
    }

    /**
     * The content observer is registered before super.onCreate and watches Settings.System and
     * every URI beneath it.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        settingsObserver = VolumeObserver(this, Handler(Looper.getMainLooper()), object : VolumeChangeListener {
            override fun onVolumeChanged(vararg args: Int) {
                // The first value passed to the callback becomes the seek bar position, keeping
                // the bar in step with outside volume changes.
                binding.mSeekBarVolume.progress = args[0]
            }
        })
        contentResolver.registerContentObserver(Settings.System.CONTENT_URI, true, settingsObserver!!)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        // Skipped when SaveSoundTask.run has already unregistered the receiver and cleared it.
        volumeReceiver?.apply {
            val currentReceiver = receiver
            if (currentReceiver != null) {
                val currentContext = context
                if (currentContext != null) {
                    currentContext.unregisterReceiver(currentReceiver)
                    receiver = null
                }
            }
        }
        val currentClaps = clapCount
        if (ClapSettings.preferences == null) {
            ClapSettings.preferences = SharedPrefsProvider.getSharedPreferences("clap_setting", Context.MODE_PRIVATE)
        }
        val editor = ClapSettings.preferences?.edit()
        // Writes back the count read in setupAds, so the value is unchanged after leaving this
        // screen.
        editor?.putInt("number_of_claps", currentClaps)
        editor?.apply()

        nativeAds?.destroy()
        binding.mLottieAnimationView.cancelAnimation()
        // stopSound releases only a playing player; the next line releases one that was prepared
        // but not playing, and does nothing when stopSound has already cleared the reference.
        stopSound()
        mediaPlayer?.release()
        countDownTimer?.cancel()
        // Tells the polling thread started in setupAds to stop.
        pollingTask?.running = false
        volumeDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }

        // Unregisters the observer added in onCreate.
        settingsObserver?.let {
            contentResolver.unregisterContentObserver(it)
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * The home button either finishes at once or, when isShowInterBackActivity is set, shows an
     * interstitial first; every item is reported as handled.
     */
    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == android.R.id.home) {
            if (!isShowInterBackActivity) finish() else showInterstitialAd(ActivityFinisher(this, 0))
        }
        return true
    }

    /** The volume callback that VolumeObserver takes. */
    interface VolumeChangeListener : VolumeCallback
}
