/*
 * Handles the native ad callbacks for the activity it holds: a successful load hides the shimmer
 * placeholder, and a failed load changes nothing on screen.
 */
package app.settings.listeners;

import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.calvoria.phone.by.clap.findphone.lostphone.R;
import com.calvoria.phone.by.clap.findphone.lostphone.ui.advance.AdvanceSettingActivity;
import com.calvoria.phone.by.clap.findphone.lostphone.widget.nativeads.NativeAdsMod;

public final class NativeAdListener implements NativeAdsMod.Listener {
    public final AdvanceSettingActivity activity;

    public NativeAdListener(AdvanceSettingActivity advanceSettingActivity) {
        this.activity = advanceSettingActivity;
    }

    /**
     * Does nothing, so after a failure the shimmer placeholder stays visible.
     */
    @Override
    public final void onAdFailed() {
    }

    @Override
    public final void onAdLoaded() {
        AdvanceSettingActivity advanceSettingActivity = this.activity;
        // Skips view changes while the activity is closing. Hidden with GONE, so the placeholder also
        // stops taking up space.
        if (!advanceSettingActivity.isFinishing()) {
            // The cast expects the view with this id to be a ShimmerFrameLayout; any other view
            // type would throw ClassCastException.
            View shimmerView = advanceSettingActivity.findViewById(R.id.mShimmerFrameLayout);
            ((ShimmerFrameLayout) shimmerView).setVisibility(View.GONE);
        }
    }
}
