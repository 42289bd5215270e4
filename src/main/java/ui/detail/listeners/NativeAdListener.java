package ui.detail.listeners;

import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.calvoria.phone.by.clap.findphone.lostphone.R;
import com.calvoria.phone.by.clap.findphone.lostphone.ui.detail.SoundDetailActivity;
import com.calvoria.phone.by.clap.findphone.lostphone.widget.nativeads.NativeAdsMod;

/**
 * Hides the shimmer placeholder once the native ad has loaded. A failed load needs no action.
 */
public final class NativeAdListener implements NativeAdsMod.AdCallback {
    public final SoundDetailActivity activity;

    @Override
    public final void onAdFailed() {
    }

    public NativeAdListener(SoundDetailActivity soundDetailActivity) {
        this.activity = soundDetailActivity;
    }

    @Override
    public final void onAdLoaded() {
        SoundDetailActivity soundDetailActivity = this.activity;
        // Skipped while the activity is finishing. Hidden with GONE, so the placeholder stops taking
        // up space.
        if (!soundDetailActivity.isFinishing()) {
            View findViewById = soundDetailActivity.findViewById(R.id.mShimmerFrameLayout);
            ((ShimmerFrameLayout) findViewById).setVisibility(View.GONE);
        }
    }
}
