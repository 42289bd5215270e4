/*
 * Both outcomes of the vibration screen's native ad load end in hideShimmer, so the placeholder is
 * removed whether or not an ad arrived.
 */
package listener;

import android.view.View;

import com.calvoria.phone.by.clap.findphone.lostphone.R;
import com.calvoria.phone.by.clap.findphone.lostphone.ui.vibration.VibrationSettingActivity;
import com.calvoria.phone.by.clap.findphone.lostphone.widget.nativeads.NativeAdsMod;

/** Vibration settings' native ad callback: the shimmer placeholder goes once the ad is in or failed. */
public final class AdLoadListener implements NativeAdsMod.AdCallback {
    public final VibrationSettingActivity activity;

    public AdLoadListener(VibrationSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded() {
        hideShimmer();
    }

    @Override
    public final void onAdFailed() {
        hideShimmer();
    }

    /**
     * Does nothing on a finishing activity and ignores a missing mShimmerFrameLayout view, so
     * calling it more than once does no harm.
     */
    private void hideShimmer() {
        if (!activity.isFinishing()) {
            View shimmer = activity.findViewById(R.id.mShimmerFrameLayout);
            if (shimmer != null) {
                shimmer.setVisibility(View.GONE);
            }
        }
    }
}
