package sound;

import android.view.View;

import com.calvoria.phone.by.clap.findphone.lostphone.R;
import com.calvoria.phone.by.clap.findphone.lostphone.widget.nativeads.NativeAdsMod;

import com.calvoria.phone.by.clap.findphone.lostphone.ui.sound.SoundListActivity;

/** Hides the loading shimmer once the native ad has loaded. */
public final class SoundListAdCallback implements NativeAdsMod.AdCallback {
    public final SoundListActivity activity;

    public SoundListAdCallback(SoundListActivity activity) {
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
