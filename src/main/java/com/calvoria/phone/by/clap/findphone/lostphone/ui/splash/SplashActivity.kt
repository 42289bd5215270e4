/*
 * Shows a full-screen splash image while it sets up Firebase Remote Config, asks the consent SDK
 * for updated consent info and, once ads may be requested, starts interstitial loading and a
 * background task. setupAds does most of the work. initData must run before it so that the cached
 * progress bar and version label exist when setupAds resets and hides them and when startAds shows
 * them again. The adsStarted flag lets the ad start-up body run at most once, however often
 * startAds is called. navigateNext chooses the next screen from the stored language, the granted
 * permissions, the stored sound and remote config values.
 */
package com.calvoria.phone.by.clap.findphone.lostphone.ui.splash

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.calvoria.phone.by.clap.findphone.lostphone.R
import com.calvoria.phone.by.clap.findphone.lostphone.base.BaseApplication
import com.calvoria.phone.by.clap.findphone.lostphone.ui.home.Home2Activity
import com.google.android.gms.ads.internal.client.zzej
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentRequestParameters
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import app.base.BaseActivity
import app.functions.PermissionHelper
import utils.ViewUtils
import app.settings.ClapSettings
import app.ads2.InitializationListener
import app.ads2.AdLoadState
import app.ads2.DeferredAction
import ads.ConsentHelper
import app.ads2.InterstitialAdManager
import app.callback.ActionDispatcher
import task.BackgroundTask
import remote.RemoteConfigCompleteListener
import databinding.ActivitySplashBinding
import utils.ViewUtils as ViewLookup

class SplashActivity : BaseActivity<ActivitySplashBinding>() {

    /**
     * Built in setupAds; navigateNext treats a null checker the same as missing permissions.
     */
    var permissionChecker: PermissionHelper? = null
    @JvmField
    var consentHelper: ConsentHelper? = null
    var progressBar: android.widget.ProgressBar? = null
    var versionText: androidx.appcompat.widget.AppCompatTextView? = null

    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Drawn onto the bar by progressTicker, which also uses it as its repost delay in
     * milliseconds; setupAds resets it to 0.
     */
    @JvmField var progress = 0
    /**
     * Upper bound of the bar, so a progress of 85 draws a full bar.
     */
    val maxProgress = 85

    /**
     * Set atomically in startAds so that only the first call goes on to load ads.
     */
    val adsStarted = java.util.concurrent.atomic.AtomicBoolean(false)

    /**
     * Looks up the required children in order and keeps id at the last one tried, so the exception
     * names the first missing view; for example, if mImgContent is absent, the message names
     * mImgContent.
     */
    override fun createBinding(): ActivitySplashBinding {
        val view = layoutInflater.inflate(R.layout.activity_splash, null, false)
        var id = R.id.mHeaderProgress
        val progressBar = ViewLookup.findChildViewById(R.id.mHeaderProgress, view) as ProgressBar?
        if (progressBar != null) {
            id = R.id.mImgContent
            val imageView = ViewLookup.findChildViewById(R.id.mImgContent, view) as AppCompatImageView?
            if (imageView != null) {
                id = R.id.mTvVersion
                val versionText = ViewLookup.findChildViewById(R.id.mTvVersion, view) as AppCompatTextView?
                if (versionText != null) {
                    return ActivitySplashBinding(
                        view as androidx.constraintlayout.widget.ConstraintLayout,
                        progressBar,
                        imageView,
                        versionText
                    )
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }


    override fun initViews() {
    }

    /**
     * Caches the two views that setupAds and startAds later reset, hide and show.
     */
    override fun initData() {
        progressBar = (binding as ActivitySplashBinding).progressBar
        versionText = (binding as ActivitySplashBinding).versionText
    }

    override fun setupActions() {

    }

    override fun setupAds() {
        // setPackage limits this broadcast to receivers inside this app.
        val clearCacheIntent = Intent()
        clearCacheIntent.setPackage(this.getPackageName())
        clearCacheIntent.action = "action_stop_clap"
        this.sendBroadcast(clearCacheIntent)

        // Both branches build the same helper from the version-dependent list in
        // getRequiredPermissions.
        permissionChecker = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) PermissionHelper(this, getRequiredPermissions()) else PermissionHelper(this, getRequiredPermissions())

        // Loads the bundled asset centre-cropped, keeps it in the disk cache but skips the memory
        // cache.
        Glide.with(BaseApplication.instance.applicationContext)
            .load(Uri.parse("file:///android_asset/guide/bg_img_splash.jpg"))
            .centerCrop()
            .centerCrop()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .skipMemoryCache(true)
            .into((binding as ActivitySplashBinding).imageView)

        // Remote config is set up only when a FirebaseApp is initialised; otherwise remoteConfig
        // stays null and no fetch happens.
        val apps = FirebaseApp.getApps(this)

        if (apps.isNotEmpty()) {
            this.remoteConfig = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance()
            val builder = com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings.Builder()
            // A fetch is served from cache unless at least 5000 seconds have passed since the last
            // one.
            builder.setMinimumFetchIntervalInSeconds(5000)
            val settings = builder.build()

            val instance = this.remoteConfig
            if (instance != null) {
                instance.setConfigSettingsAsync(settings)
                instance.setDefaultsAsync(R.xml.default_config)
            }

            // The activity-scoped listener is dropped when the activity stops, so
            // RemoteConfigCompleteListener only runs while the splash is still active.
            remoteConfig?.let { rc ->
                rc.fetchAndActivate()
                    .addOnCompleteListener(this, RemoteConfigCompleteListener(rc, this))
            }
        }
        versionText?.text = getString(R.string.dialog_contain_ads)

        // Starts the bar empty and hides it and the label until startAds makes them visible.
        progress = 0
        progressBar?.progress = progress
        progressBar?.max = maxProgress

        progressBar?.visibility = View.INVISIBLE
        versionText?.visibility = View.INVISIBLE

        // The ConsentHelper singleton is created lazily with this activity as its context and then
        // shared.
        if (ConsentHelper.instance == null) {
            ConsentHelper.instance = ConsentHelper(this)
        }
        consentHelper = ConsentHelper.instance

        // Request a consent info update
        consentHelper?.let { helper ->
            val callback = ActionDispatcher(10, this)
            val debugSettingsBuilder = ConsentDebugSettings.Builder(this@SplashActivity)
                .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
            val debugId = ViewUtils.getDeviceId(helper.context)
            debugSettingsBuilder.addTestDeviceHashedId(debugId)
            // The debug settings are built but not passed to the request parameters
            debugSettingsBuilder.build()
            val consentRequestParameters = ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false)
                .build()

            // The third argument is the success listener and the fourth the failure listener of
            // the consent SDK.
            helper.consentInfo.requestConsentInfoUpdate(
                this,
                consentRequestParameters,
                DeferredAction(this, 0, callback),
                com.google.firebase.components.CallbackDispatcher(2, callback)
            )
        }

        // Launch Ads
        if (consentHelper?.consentInfo?.canRequestAds() == true) {
            // Covers the case where stored consent already allows ad requests, so loading starts
            // without waiting for the update; adsStarted stops a second start.
            startAds()
        }
    }

    var remoteConfig: FirebaseRemoteConfig? = null

    /**
     * Notification permission is only runtime-requestable from API 33, so older versions ask for
     * audio alone.
     */
    fun getRequiredPermissions(): Array<String> {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS)
        } else {
            arrayOf(Manifest.permission.RECORD_AUDIO)
        }
    }

    /**
     * Example: language code 1, both permissions granted and a stored sound opens Home1Activity
     * when showScreenHome is 0 and Home2Activity otherwise; a missing permission or an empty sound
     * opens FirstSoundActivity.
     */
    fun navigateNext() {
        // Preferences are loaded lazily; the same check is repeated before the later read.
        if (ClapSettings.preferences == null) {
            ClapSettings.preferences = androidx.datastore.preferences.protobuf.SharedPrefsProvider.getSharedPreferences("clap_setting", Context.MODE_PRIVATE)
        }
        // The default of 0 sends a user with no saved language, or any code other than 1, to a
        // language screen.
        val currentLanguageCode = ClapSettings.preferences?.getInt("user_setting_language", 0)

        if (currentLanguageCode != 1) {
            // Reads the value from the default Remote Config instance directly, so it works even
            // when the remoteConfig field was never set; 0 selects the first language screen and
            // any other value the V2 screen.
            val intent: Intent = if (com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getLong("show_screen_language") == 0L) {
                Intent(this@SplashActivity, com.calvoria.phone.by.clap.findphone.lostphone.ui.language.LanguageActivity::class.java)

            } else {
                Intent(
                    this@SplashActivity, com.calvoria.phone.by.clap.findphone.lostphone.ui.language.v2.LanguageActivityV2::class.java
                )
            }

            // CLEAR_TOP drops any copy of the target above it in the back stack; finish then
            // removes the splash.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
            finish()
        } else {
            val permissionChecker = this.permissionChecker
            if (permissionChecker != null && permissionChecker.hasPermissions(getRequiredPermissions())) {
                if (ClapSettings.preferences == null) {
                    ClapSettings.preferences = androidx.datastore.preferences.protobuf.SharedPrefsProvider.getSharedPreferences("clap_setting", Context.MODE_PRIVATE)
                }
                val selectedSound = ClapSettings.preferences?.getString("sound_selected", "")
                // Only the empty default counts as no sound chosen; a null or non-empty value goes
                // on to a home screen.
                if (selectedSound == null || !selectedSound.isEmpty()) {
                    val intent: Intent = if (BaseActivity.showScreenHome == 0L) {
                        Intent(this@SplashActivity, com.calvoria.phone.by.clap.findphone.lostphone.ui.home.Home1Activity::class.java)
                    } else {
                        Intent(this@SplashActivity, Home2Activity::class.java)
                    }
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    startActivity(intent)
                    finish()
                    return
                }
            }
            // Reached when the checker is null, a permission is missing or no sound is stored.
            val intent = Intent(this@SplashActivity, com.calvoria.phone.by.clap.findphone.lostphone.ui.sound_first.FirstSoundActivity::class.java)
            startActivity(intent)
            finish()
        }
    }

    // Pushes the current progress to the bar and reschedules itself
    val progressTicker = object : Runnable {
        // Exceptions are swallowed, so the repost in finally still happens; with progress at 0 the
        // runnable is queued again with no delay.
        override fun run() {
            try {
                if (progressBar != null && !isFinishing) {
                    progressBar?.progress = progress
                }
            } catch(e: Exception) {
            } finally {
                mainHandler.postDelayed(this, progress.toLong())
            }

        }
    }

    /**
     * Idempotent: getAndSet returns true on every call after the first.
     */
    fun startAds() {
        if (adsStarted.getAndSet(true)) return
        InterstitialAdManager.getInstance().apply {
            context = this@SplashActivity
            zzej.c().d(this@SplashActivity, InitializationListener())
            // Clears the manager's previous ad, timestamp and load flags before loadAd, so an
            // earlier session does not block a fresh load.
            lastShownTime = 0L
            interstitialAd = null
            (state as AdLoadState).apply {
                isLoading = false
                isShown = false
            }
            loadAd()
        }

        // The event token comes from a string resource.
        Adjust.trackEvent(AdjustEvent(getString(R.string.applovin_token)))
        (application as BaseApplication).appComponent?.loader?.loadAd(this)

        // Progress UI appears only once ad loading has started.
        progressBar?.visibility = View.VISIBLE
        versionText?.visibility = View.VISIBLE

        Thread(BackgroundTask(9, this)).start()
    }


    companion object {
        @JvmStatic
        fun isAppRunning(activity: SplashActivity): Boolean {
            val activityManager = activity.getSystemService(Context.ACTIVITY_SERVICE) as android.app.ActivityManager
            val runningAppProcesses = activityManager.runningAppProcesses
            if (runningAppProcesses != null) {
                val packageName = activity.getPackageName()
                val it = runningAppProcesses.iterator()
                while (it.hasNext()) {
                    val elem = it.next()
                    if (elem.importance == 100 && elem.processName == packageName) {
                        return true
                    }
                }
                return false
            }
            return false
        }
    }

    /**
     * Window flags and system bar hiding are applied before super.onCreate, so the layout extends
     * under the bars; swiping shows the bars only for a moment.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        supportActionBar?.hide()
        val window = getWindow()
        val decorView = window.decorView
        val controller = WindowInsetsControllerCompat(window, decorView)
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        controller.hide(WindowInsetsCompat.Type.systemBars())
        super.onCreate(savedInstanceState)
    }
}
