/*
 * Native ad callback for the success screen. Whether the ad loads or fails, it removes the shimmer
 * loading placeholder, unless the activity is already finishing.
 */
package success.ads;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.calvoria.phone.by.clap.findphone.lostphone.R;
import com.calvoria.phone.by.clap.findphone.lostphone.ui.success.SuccessActivity;
import com.calvoria.phone.by.clap.findphone.lostphone.widget.nativeads.NativeAdsMod;

public final class SuccessAdsListener implements NativeAdsMod.AdCallback {
    public final SuccessActivity activity;

    public SuccessAdsListener(SuccessActivity successActivity) {
        this.activity = successActivity;
    }

    @Override
    public final void onAdLoaded() {
        // A loaded ad also ends the loading state, so the same hiding path runs.
        onAdFailed();
    }

    @Override
    public final void onAdFailed() {
        // A finishing activity gets no view changes.
        if (!this.activity.isFinishing()) {
            // Assumes this id names a ShimmerFrameLayout; hiding it with GONE also frees its space.
            View viewFindViewById = this.activity.findViewById(R.id.mShimmerFrameLayout);
            // Throws with this text if the current layout lacks that id.
            Intrinsics.checkNotNullExpressionValue(viewFindViewById, "findViewById(R.id.mShimmerFrameLayout)");
            ((ShimmerFrameLayout) viewFindViewById).setVisibility(View.GONE);
        }
    }
}
