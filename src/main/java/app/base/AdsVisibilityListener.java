/*
 * Reacts to banner ad load results for a BaseActivity. A failed load hides the ad container. A
 * successful load shows the container, hides the shimmer placeholder and the ad label, and
 * attaches a paid-event listener to the activity's ad view so that revenue is reported through
 * DispatchListener.
 */
package app.base;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.calvoria.phone.by.clap.findphone.lostphone.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.LoadAdError;

import androidx.viewbinding.ViewBinding;

public final class AdsVisibilityListener extends AdListener {
    public final BaseActivity<ViewBinding> activity;

    public AdsVisibilityListener(BaseActivity<ViewBinding> baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // findViewById returns null when the current layout has no view with that id, so each
        // lookup is null-checked and a screen without ad views is left untouched.
        FrameLayout adsView = (FrameLayout) this.activity.findViewById(R.id.mViewAds);
        if (adsView != null) {
            adsView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onAdLoaded() {
        // Show the banner container and hide the loading placeholders.
        BaseActivity<ViewBinding> activity = this.activity;
        FrameLayout adsView = (FrameLayout) activity.findViewById(R.id.mViewAds);
        if (adsView != null) {
            adsView.setVisibility(View.VISIBLE);
        }
        ShimmerFrameLayout shimmer = (ShimmerFrameLayout) activity.findViewById(R.id.mShimmerFrameLayout);
        if (shimmer != null) {
            shimmer.setVisibility(View.GONE);
        }
        AppCompatTextView adLabel = (AppCompatTextView) activity.findViewById(R.id.mTvAd);
        if (adLabel != null) {
            adLabel.setVisibility(View.GONE);
        }
        BaseAdView adView = activity.adView;
        if (adView != null) {
            // Kind 0 with the activity as target sends paid events to
            // DispatchListener.onPaidEvent, which reads the activity's string resources.
            adView.setOnPaidEventListener(new DispatchListener(0, activity));
        }
    }
}
