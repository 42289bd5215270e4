package tutorial;

import android.view.View;

import com.calvoria.phone.by.clap.findphone.lostphone.R;
import com.calvoria.phone.by.clap.findphone.lostphone.widget.nativeads.NativeAdsMod;

import com.calvoria.phone.by.clap.findphone.lostphone.ui.tutorial.TutorialActivity;

/** Hides the loading shimmer once the native ad has loaded. */
public final class TutorialAdsListener implements NativeAdsMod.AdCallback {
    public final TutorialActivity activity;

    public TutorialAdsListener(TutorialActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded() {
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
