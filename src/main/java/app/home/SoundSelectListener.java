/*
 * Home1's native ad callback. Loaded and failed both go through one helper, which removes the
 * shimmer placeholder unless the activity is closing.
 */
package app.home;

import android.view.View;

import com.calvoria.phone.by.clap.findphone.lostphone.R;
import com.calvoria.phone.by.clap.findphone.lostphone.ui.home.Home1Activity;
import com.calvoria.phone.by.clap.findphone.lostphone.widget.nativeads.NativeAdsMod;

/** Home1's native ad callback: the shimmer placeholder goes once the ad has loaded or failed. */
public final class SoundSelectListener implements NativeAdsMod.AdCallback {
    public final Home1Activity activity;

    public SoundSelectListener(Home1Activity home1Activity) {
        this.activity = home1Activity;
    }

    @Override
    public final void onAdLoaded() {
        hideShimmer();
    }

    @Override
    public final void onAdFailed() {
        hideShimmer();
    }

    private void hideShimmer() {
        // Ad callbacks can arrive after the screen starts closing; in that case the view is left
        // alone.
        if (!activity.isFinishing()) {
            View shimmer = activity.findViewById(R.id.mShimmerFrameLayout);
            // A layout without the shimmer view is tolerated.
            if (shimmer != null) {
                shimmer.setVisibility(View.GONE);
            }
        }
    }
}
