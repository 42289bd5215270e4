/*
 * Holds the play screen's list, ad views and toolbar as fields. The constructor stores them as
 * given, without any view lookup.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import databinding.ToolbarBinding;

/**
 * Hand-written view binding for res/layout/activity_play.xml.
 */
public final class PlayBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final FrameLayout mNativeAdContainer;
    public final RecyclerView mRecyclerView;
    /**
     * This one is a CardView, while the mViewAd fields of the other bindings here are
     * FrameLayouts.
     */
    public final CardView mViewAd;
    /**
     * A nested binding rather than a view, so the toolbar's own children are reached through it.
     */
    public final ToolbarBinding mViewToolbar;

    public PlayBinding(ConstraintLayout rootView, FrameLayout mNativeAdContainer, RecyclerView mRecyclerView,
            CardView mViewAd, ToolbarBinding mViewToolbar) {
        this.rootView = rootView;
        this.mNativeAdContainer = mNativeAdContainer;
        this.mRecyclerView = mRecyclerView;
        this.mViewAd = mViewAd;
        this.mViewToolbar = mViewToolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
