/*
 * Binds a native ad callback to one activity. A successful load hides the view with id
 * mShimmerFrameLayout, and a failure changes nothing, so the placeholder stays in view.
 */
package listener;

import android.view.View;

import com.calvoria.phone.by.clap.findphone.lostphone.R;
import com.calvoria.phone.by.clap.findphone.lostphone.widget.nativeads.NativeAdsMod;

import android.app.Activity;

/** Hides the screen's loading shimmer once its native ad has loaded. */
public final class AdLoadCallback implements NativeAdsMod.AdCallback {
    public final Activity activity;

    public AdLoadCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded() {
        // This does nothing once the activity is finishing. A layout without the shimmer view is
        // tolerated.
        if (!activity.isFinishing()) {
            View shimmer = activity.findViewById(R.id.mShimmerFrameLayout);
            if (shimmer != null) {
                shimmer.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onAdFailed() {
    }
}
