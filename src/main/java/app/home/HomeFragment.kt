/*
 * Builds the home screen: it checks the inflated layout for its required children and wraps them
 * in a FragmentHomeBinding, then fills a native ad slot and shows whether the detection service is
 * running. setupViews must run before onViewReady, because the ad code works only on the container
 * that setupViews caches; if that container is null, each ad step is skipped through the safe
 * calls. onViewReady creates the dialog and ad loader that onDestroyView later releases. setupData
 * attaches click listeners to the same bound views.
 */
package app.home

import android.app.ActivityManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.base.BaseDialogFragment
import app.databinding.FragmentHomeBinding
import app.dialog.ActionClickListener
import app.dialog.RateDialog
import utils.ViewUtils
import com.calvoria.phone.by.clap.findphone.lostphone.R
import com.calvoria.phone.by.clap.findphone.lostphone.detect.ClapFindPhoneService
import com.calvoria.phone.by.clap.findphone.lostphone.widget.nativeads.NativeAdsMod
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class HomeFragment :
    BaseDialogFragment<ViewBinding>() {

    /**
     * Found inside the inflated ad layout in onViewReady and destroyed in onDestroyView.
     */
    var nativeAdsLoader: NativeAdsMod? = null
    /**
     * Cached from the binding by setupViews and stays null until that runs.
     */
    var adContainer: FrameLayout? = null
    /**
     * Created once per fragment instance in onViewReady, kept when the view is recreated, and
     * dismissed when the view is destroyed.
     */
    var loadingDialog: RateDialog? = null

    override fun onDestroyView() {
        loadingDialog?.dismiss()
        nativeAdsLoader?.apply { destroy() }
        super.onDestroyView()
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup): ViewBinding {
        // The container argument is unused; with a null parent, the root's XML layout params are
        // not resolved against any parent.
        val root = layoutInflater.inflate(R.layout.fragment_home, null, false)
        // Required children are checked in layout order; the first missing one is reported
        var missingId = R.id.mImgAdvanceSetting
        // The return at the end exits inflateBinding itself as a non-local return from the inline
        // run. return@bind only leaves the block and falls through to the throw, with missingId
        // naming the failed view. For example, if mImgStatus is absent, missingId was last set to
        // R.id.mImgStatus.
        run bind@{
            // Some children are only checked for presence and are not passed into the binding.
            if (ViewUtils.findChildViewById(R.id.mImgAdvanceSetting, root) as AppCompatImageView? == null) return@bind
            missingId = R.id.mImgRate
            if (ViewUtils.findChildViewById(R.id.mImgRate, root) as AppCompatImageView? == null) return@bind
            missingId = R.id.mImgSound
            if (ViewUtils.findChildViewById(R.id.mImgSound, root) as AppCompatImageView? == null) return@bind
            missingId = R.id.mImgStart
            val mImgStart = ViewUtils.findChildViewById(R.id.mImgStart, root) as AppCompatImageView?
                ?: return@bind
            missingId = R.id.mImgStatus
            val mImgStatus = ViewUtils.findChildViewById(R.id.mImgStatus, root) as AppCompatImageView?
                ?: return@bind
            missingId = R.id.mImgStop
            val mImgStop = ViewUtils.findChildViewById(R.id.mImgStop, root) as AppCompatImageView?
                ?: return@bind
            missingId = R.id.mNativeAdContainer
            val mNativeAdContainer = ViewUtils.findChildViewById(R.id.mNativeAdContainer, root) as FrameLayout?
                ?: return@bind
            missingId = R.id.mTvActive
            val mTvActive = ViewUtils.findChildViewById(R.id.mTvActive, root) as AppCompatTextView?
                ?: return@bind
            missingId = R.id.mTvRate
            if (ViewUtils.findChildViewById(R.id.mTvRate, root) as AppCompatTextView? == null) return@bind
            missingId = R.id.mViewAd
            if (ViewUtils.findChildViewById(R.id.mViewAd, root) as CardView? == null) return@bind
            missingId = R.id.mViewAdvanceSetting
            val mViewAdvanceSetting = ViewUtils.findChildViewById(R.id.mViewAdvanceSetting, root) as RelativeLayout?
                ?: return@bind
            missingId = R.id.mViewRate
            val mViewRate = ViewUtils.findChildViewById(R.id.mViewRate, root) as RelativeLayout?
                ?: return@bind
            missingId = R.id.mViewSound
            val mViewSound = ViewUtils.findChildViewById(R.id.mViewSound, root) as RelativeLayout?
                ?: return@bind
            missingId = R.id.mViewStart
            if (ViewUtils.findChildViewById(R.id.mViewStart, root) as LinearLayout? == null) return@bind
            missingId = R.id.mViewStep
            if (ViewUtils.findChildViewById(R.id.mViewStep, root) as RelativeLayout? == null) return@bind
            // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
            return FragmentHomeBinding(
                root as ConstraintLayout,
                mImgStart,
                mImgStatus,
                mImgStop,
                mNativeAdContainer,
                mTvActive,
                mViewAdvanceSetting,
                mViewRate,
                mViewSound
            )
        }
        // getResourceName gives the package:type/entry form of the id for the error message.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun setupViews() {
        // A null binding leaves adContainer null, which turns every ad step in onViewReady into a
        // no-op.
        val viewBinding = binding as FragmentHomeBinding?
        adContainer = viewBinding?.mNativeAdContainer
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        // The null check keeps a single dialog across repeated onViewReady calls on this instance.
        if (loadingDialog == null) {
            loadingDialog = RateDialog(view.context)
        }
        val isShowNativeAds =
            FirebaseRemoteConfig.getInstance().getBoolean("is_show_native_ads")
        if (isShowNativeAds) {
            // Clearing first keeps a second ad view from being stacked if onViewReady runs again
            // for the same container.
            adContainer?.removeAllViews()
            // A remote value of 1 picks the button_above layout. Any other value, including 0 from
            // an unset key, picks the button_bellow layout.
            val isButtonPositionBottom =
                FirebaseRemoteConfig.getInstance()
                    .getLong("native_inside_app_position_button") == 1L
            val nativeAdView = if (isButtonPositionBottom) {
                layoutInflater.inflate(
                    R.layout.view_native_small_button_above,
                    null
                )
            } else {
                layoutInflater.inflate(
                    R.layout.view_native_small_button_bellow,
                    null
                )
            }
            adContainer?.addView(nativeAdView)
            // The loader is looked up inside the ad layout just added; if that layout lacks
            // mNativeAdsLoading, the loader stays null and no ad loads.
            nativeAdsLoader = adContainer?.findViewById(R.id.mNativeAdsLoading)
            // Without a network, the ad view stays in place but no request is made.
            if (ViewUtils.isNetworkAvailable(listener)) {
                nativeAdsLoader?.loadAd(getString(R.string.g_native), AdLoadCallback(this, view))
            }
        }
        // listener must be set by now; otherwise !! throws.
        val context = listener!!
        // The two branches mirror each other: exactly one of start and stop is visible, and the
        // text and status icon match the running state.
        if (isServiceRunning(context)) {
            val viewBinding = binding as FragmentHomeBinding?
            viewBinding?.mImgStart?.visibility = View.GONE
            viewBinding?.mImgStop?.visibility = View.VISIBLE
            viewBinding?.mTvActive?.text = getString(R.string.string_home_tap_to_deactivate)
            viewBinding?.mImgStatus?.setImageResource(R.drawable.ic_active)
        } else {
            val viewBinding = binding as FragmentHomeBinding?
            viewBinding?.mImgStart?.visibility = View.VISIBLE
            viewBinding?.mImgStop?.visibility = View.GONE
            viewBinding?.mTvActive?.text = getString(R.string.string_home_tap_to_active)
            viewBinding?.mImgStatus?.setImageResource(R.drawable.ic_deactive)
        }
    }

    override fun setupData() {
        val viewBinding = binding as FragmentHomeBinding?
        viewBinding?.mImgStart?.setOnClickListener(ReviewClickListener(this, 0))
        viewBinding?.mImgStop?.setOnClickListener(ActiveClickListener(this, 0))
        viewBinding?.mViewAdvanceSetting?.setOnClickListener(ActionClickListener(this, 3))
        viewBinding?.mViewSound?.setOnClickListener(ReviewClickListener(this, 1))
        viewBinding?.mViewRate?.setOnClickListener(ActiveClickListener(this, 1))
    }

    fun isServiceRunning(context: Context): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Compares the fully qualified class name against every running service the system
        // reports; a null list counts as not running.
        return manager.getRunningServices(Int.MAX_VALUE)
            ?.map { it.service.className }
            ?.contains(ClapFindPhoneService::class.java.name) ?: false
    }
}
