/*
 * Groups the sound screen's root, native ad container, list and nested toolbar binding so callers
 * can reach them directly.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Hand-written view binding for res/layout/activity_sound.xml.
 */
public final class ActivitySoundBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final FrameLayout mNativeAdContainer;
    public final RecyclerView mRecyclerView;
    public final ToolbarBinding mViewToolbar;

    /**
     * All views come from the caller; the toolbar is kept as its own binding rather than a raw
     * view, so its children are reached through mViewToolbar.
     */
    public ActivitySoundBinding(ConstraintLayout rootView, FrameLayout mNativeAdContainer, RecyclerView mRecyclerView,
            ToolbarBinding mViewToolbar) {
        this.rootView = rootView;
        this.mNativeAdContainer = mNativeAdContainer;
        this.mRecyclerView = mRecyclerView;
        this.mViewToolbar = mViewToolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
