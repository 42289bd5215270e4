/*
 * Groups the sound list screen's root, back button, list and two ad frames, all supplied by the
 * caller.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Hand-written view binding for res/layout/activity_sound_list.xml.
 */
public final class ActivitySoundListBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final AppCompatImageButton ivBack;
    public final FrameLayout mNativeAdContainer;
    public final RecyclerView mRecyclerView;
    public final FrameLayout mViewAd;

    /**
     * The two FrameLayout parameters share a type, so swapping mNativeAdContainer and mViewAd at a
     * call site still compiles but binds the wrong frames; keep this argument order.
     */
    public ActivitySoundListBinding(ConstraintLayout rootView, AppCompatImageButton ivBack, FrameLayout mNativeAdContainer,
            RecyclerView mRecyclerView, FrameLayout mViewAd) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.mNativeAdContainer = mNativeAdContainer;
        this.mRecyclerView = mRecyclerView;
        this.mViewAd = mViewAd;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
