/*
 * Hides the home activity's shimmer placeholder when the native ad callback fires. The loaded case
 * is routed into the failed handler, so both outcomes share one code path.
 */
package app.home;

import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.calvoria.phone.by.clap.findphone.lostphone.R;
import com.calvoria.phone.by.clap.findphone.lostphone.ui.home.Home2Activity;
import com.calvoria.phone.by.clap.findphone.lostphone.widget.nativeads.NativeAdsMod;

/**
 * Hides the shimmer placeholder once the native ad load ends, with or without an ad.
 */
public final class ShimmerHideCallback implements NativeAdsMod.AdCallback {
    public final Home2Activity activity;

    public ShimmerHideCallback(Home2Activity home2Activity) {
        this.activity = home2Activity;
    }

    @Override
    public final void onAdLoaded() {
        onAdFailed();
    }

    @Override
    public final void onAdFailed() {
        Home2Activity home2Activity = this.activity;
        // Skipped while the activity is finishing, so no view lookup happens on a closing screen.
        if (!home2Activity.isFinishing()) {
            View view = home2Activity.findViewById(R.id.mShimmerFrameLayout);
            // The cast requires the view with that id to be a ShimmerFrameLayout. A missing view
            // gives null, and setVisibility then throws NullPointerException.
            View shimmerView = (ShimmerFrameLayout) view;
            shimmerView.setVisibility(View.GONE);
        }
    }
}
