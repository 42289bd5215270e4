/*
 * Serves as a base screen that localizes its context from the stored "language" preference, builds
 * the layout through subclass hooks in a fixed order, and wires banner ads, two progress dialogs
 * and analytics around it. attachBaseContext runs first, then onCreate creates the dialogs,
 * binding and banner, and the pause/resume/destroy overrides forward to the banner. Remote Config
 * flags and sizes are read again on every getter call, so they follow the latest activated values.
 * showInterstitialAd either shows a loading dialog and then the ad after a delay, or calls the
 * listener at once.
 */
package app.base

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import app.ads2.InterstitialAdManager
import app.dialog.LoadingDialog
import app.dialog.ProcessDialog
import app.settings.ClapSettings
import utils.ViewUtils
import com.calvoria.phone.by.clap.findphone.lostphone.R
import com.calvoria.phone.by.clap.findphone.lostphone.detect.ClapFindPhoneService
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.util.Locale

abstract class BaseActivity<B : ViewBinding> : AppCompatActivity() {

    /**
     * Assigned from createBinding in onCreate; reading it or binding before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: B

    val binding: B
        get() = mBinding

    private var analytics: FirebaseAnalytics? = null

    @JvmField
    var adView: AdView? = null


    protected fun isShowNativeAds(): Boolean =
        FirebaseRemoteConfig.getInstance().getBoolean("is_show_native_ads")

    private var loadingDialog: LoadingDialog? = null


    private var secondaryDialog: ProcessDialog? = null

    fun getInsideAppPosition(): Long =
        FirebaseRemoteConfig.getInstance().getLong("native_inside_app_position_button")


    /**
     * Does nothing when the dialog has not been created yet or is already hidden.
     */
    fun dismissLoadingDialog() {
        loadingDialog?.let { loading ->
            if (loading.isShowing) {
                loading.dismiss()
            }
        }
    }

    fun dismissSecondaryDialog() {
        secondaryDialog?.let { secondary ->
            if (secondary.isShowing) {
                secondary.dismiss()
            }
        }
    }

    protected abstract fun createBinding(): B

    abstract fun initData()

    abstract fun initViews()

    protected abstract fun setupAds()

    abstract fun setupActions()

    /**
     * Compares the class name of each running service with ClapFindPhoneService; a null list
     * yields false.
     */
    fun isServiceRunning(context: Context): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val services = manager.getRunningServices(Integer.MAX_VALUE)
        return services?.any { it.service.className == ClapFindPhoneService::class.java.name }
            ?: false
    }


    /**
     * Is a no-op until onCreate has created the dialog, and while the activity is finishing.
     */
    fun showLoadingDialog() {
        loadingDialog?.let { loading ->
            if (!isFinishing) {
                dismissLoadingDialog()
                loading.show()
            }
        }
    }

    /**
     * With a loaded ad and an elapsed interval, the loading dialog shows for the delay and then
     * the ad appears. With a loaded ad but the interval not elapsed, the listener completes at
     * once. With no ad loaded, the listener completes and a new load starts. A remote value of 0
     * gives a 1000 ms delay, and 2500 gives 2500 ms.
     */
    fun showInterstitialAd(callback: InterstitialAdManager.AdCloseListener) {
        val delayForLoadingDialog =
            if (FirebaseRemoteConfig.getInstance().getLong("distance_time_show_dialog_ad_loading") != 0L) {
                FirebaseRemoteConfig.getInstance().getLong("distance_time_show_dialog_ad_loading")
            } else {
                1000L
            }
        if (InterstitialAdManager.getInstance().isAdLoaded) {
            if (InterstitialAdManager.getInstance().isIntervalElapsed) {
                showLoadingDialog()
                Handler(Looper.getMainLooper()).postDelayed({
                    InterstitialAdManager.getInstance().showInterstitialAd(this, callback)
                    dismissLoadingDialog()
                }, delayForLoadingDialog)
            } else {
                callback.onComplete()
            }
        } else {
            callback.onComplete()
            InterstitialAdManager.getInstance().loadAd()
        }
    }

    /**
     * Only the positive button passes the caller's listener; the negative button just closes the
     * dialog.
     */
    fun showAlertDialog(
        title: String, message: String, listener: DialogInterface.OnDismissListener? = null
    ) {
        val builder = AlertDialog.Builder(this).apply {
            setIcon(R.mipmap.ic_launcher)
            setTitle(title)
            setMessage(message)
            setPositiveButton(getString(android.R.string.yes), DismissClickListener(listener))
            setNegativeButton(getString(android.R.string.cancel), null)
            setOnDismissListener(EmptyDismissListener())
        }
        val alertDialog = builder.create()
        alertDialog.setOnShowListener(AlertShowListener(alertDialog, this@BaseActivity))
        // The window can be null, in which case the dialog shows without the custom animation.
        alertDialog.window?.let { window ->
            window.attributes?.windowAnimations =
                R.style.AlertDialogAnimation
        }

        alertDialog.show()
    }

    fun showSecondaryDialog() {

        secondaryDialog?.let { secondary ->
            if (!isFinishing) {
                dismissSecondaryDialog()
                secondary.show()
            }
        }
    }

    /**
     * Runs before onCreate, so it also sets up ClapSettings.preferences for later reads; it is
     * final, so subclasses keep this localization.
     */
    final override fun attachBaseContext(base: Context?) {
        val defaultLanguage = Locale.getDefault().language
        base!!
        if (ClapSettings.preferences == null) {
            ClapSettings.preferences = base.getSharedPreferences("clap_setting", Context.MODE_PRIVATE)
        }
        // When no language is stored, the device language is used, so a device in "fr" stays "fr".
        val currentLanguage = ClapSettings.preferences?.getString("language", defaultLanguage)!!
        val newLocale = Locale(currentLanguage)
        Locale.setDefault(newLocale)
        val resources = base.resources
        val configuration = resources.configuration
        configuration.setLocale(newLocale)
        configuration.setLayoutDirection(newLocale)
        // Resources resolved through this context use newLocale, so strings and layout direction
        // follow the stored language.
        val localizedContext = base.createConfigurationContext(configuration)
        super.attachBaseContext(localizedContext)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout-fullscreen flag lets content draw under the transparent status bar.
        setFullscreenFlags(this, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        // Analytics is null for every new instance, so collection is enabled on each creation.
        if (analytics == null) {
            analytics = FirebaseAnalytics.getInstance(this).apply {
                setAnalyticsCollectionEnabled(true)
            }
        }
        // Both dialogs exist from here on, before any subclass hook runs, and cannot be closed
        // with Back.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this).apply {
                setCancelable(false)
            }
        }
        if (secondaryDialog == null) {
            secondaryDialog = ProcessDialog(this).apply {
                setCancelable(false)
            }
        }
        // The stored value "ar" switches the decor view to RTL, any other value sets LTR, and a
        // null value leaves the direction unchanged.
        try {
            val defaultLanguage = Locale.getDefault().language
            if (ClapSettings.preferences == null) {
                ClapSettings.preferences = getSharedPreferences("clap_setting", MODE_PRIVATE)
            }
            val currentLanguage = ClapSettings.preferences?.getString("language", defaultLanguage)

            // Kiểm tra nếu currentLanguage bằng "ar" để xử lý chiều text
            currentLanguage?.let {
                if (it == "ar") {
                    window.decorView.layoutDirection = View.LAYOUT_DIRECTION_RTL
                } else {
                    window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
                }
            }
        } catch (e: Exception) {
        }

        // The binding must exist before setContentView and the hooks. initViews runs before
        // initData, and setupAds and setupActions run after both.
        mBinding = createBinding()
        setContentView(mBinding.root)
        initViews()
        initData()
        if (intent != null) {
            intent.extras
        }
        setupAds()
        setupActions()
        // The ad container is hidden when the flag is off or ads cannot load. When the flag is on
        // but the layout has no mAdView, nothing is hidden.
        if (FirebaseRemoteConfig.getInstance().getBoolean("is_show_banner_ads")) {
            adView = findViewById(R.id.mAdView) ?: null
            adView?.let { ad ->
                if (ViewUtils.canLoadAds(this)) {
                    val adRequest = AdRequest.Builder().build()
                    ad.loadAd(adRequest)
                    ad.adListener = AdsVisibilityListener(this as BaseActivity<ViewBinding>)
                } else {
                    findViewById<FrameLayout>(R.id.mViewAds)?.visibility = View.GONE
                }
            }
        } else {
            findViewById<FrameLayout>(R.id.mViewAds)?.visibility = View.GONE
        }
        // Logs one SELECT_CONTENT event per creation, named by the concrete screen class.
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, this.javaClass.simpleName)
        analytics?.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle)
    }

    /**
     * The banner is destroyed and both dialogs are dismissed before the activity goes away.
     */
    override fun onDestroy() {
        adView?.destroy()
        dismissLoadingDialog()
        dismissSecondaryDialog()
        analytics = null
        super.onDestroy()
    }

    override fun onPause() {
        adView?.pause()
        super.onPause()
    }

    override fun onResume() {
        adView?.resume()
        super.onResume()
    }

    /**
     * Created during construction, so it exists before onCreate runs.
     */
    @JvmField
    val resultLauncher: CallbackRegistration<Intent, ActivityResult> =
        CallbackRegistration(this, ActivityResultContracts.StartActivityForResult())

    companion object {
        @JvmStatic
        fun getAdsBackgroundColor(): String =
            FirebaseRemoteConfig.getInstance().getString("color_background_ads_native")

        @JvmStatic
        fun getAdsStrokeColor(): String =
            FirebaseRemoteConfig.getInstance().getString("color_stroke_ads_native")

        @JvmStatic
        val nativeLanguageSize: Long
            get() = FirebaseRemoteConfig.getInstance().getLong("native_language_size")

        @JvmStatic
        val isShowInterBackActivity: Boolean
            get() = FirebaseRemoteConfig.getInstance().getBoolean("is_show_inter_back_activity")

        @JvmStatic
        val showScreenHome: Long
            get() = FirebaseRemoteConfig.getInstance().getLong("show_screen_home")

        // Draws a transparent status bar behind the content
        @JvmStatic
        fun setFullscreenFlags(activity: Activity, flags: Int) = with(activity) {
            val window = this.window
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // Replaces the whole systemUiVisibility value with the given flags instead of adding
            // them.
            window.decorView.systemUiVisibility = flags
            window.statusBarColor = Color.TRANSPARENT
        }

        // Runs the given action on Back, or finishes the activity when there is none
        @JvmStatic
        fun registerBackCallback(activity: AppCompatActivity, action: (() -> Unit)?) = with(activity) {
            val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (action != null) {
                        action()
                    } else {
                        finish()
                    }
                }
            }
            // Tied to the activity's lifecycle and enabled from the start, so this callback
            // handles Back while the activity is at least started.
            onBackPressedDispatcher.addCallback(this, callback)
        }
    }
}
