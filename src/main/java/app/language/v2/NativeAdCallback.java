package app.language.v2;

import android.view.View;

import com.calvoria.phone.by.clap.findphone.lostphone.R;
import com.calvoria.phone.by.clap.findphone.lostphone.widget.nativeads.NativeAdsMod;

import com.calvoria.phone.by.clap.findphone.lostphone.ui.language.v2.LanguageHomeV2Activity;

/** Hides the loading shimmer once the native ad has loaded. */
public final class NativeAdCallback implements NativeAdsMod.AdCallback {
    public final LanguageHomeV2Activity activity;

    public NativeAdCallback(LanguageHomeV2Activity activity) {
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
