/*
 * Code that may receive a kind 0 binding must check toolbar for null before using it.
 */
package databinding;

import android.view.View;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

/**
 * Hand-written view binding shared by two small layouts, told apart by kind:
 * kind 1 is a toolbar view (mViewToolbar, which is both the root and the toolbar),
 * kind 0 is res/layout/fragment_review_rate.xml (a FrameLayout, mFrameContain, with no toolbar).
 */
public final class ToolbarBinding implements ViewBinding {
    private final View rootView;
    public final Toolbar toolbar;

    public ToolbarBinding(View rootView, View view, int kind) {
        this.rootView = rootView;
        // For kind 1 the view is cast to Toolbar, which throws ClassCastException if it is
        // anything else. Every other kind, not only 0, leaves toolbar null.
        this.toolbar = kind == 1 ? (Toolbar) view : null;
    }

    /** Binds a toolbar view (kind 1). */
    public static ToolbarBinding bind(View view) {
        return new ToolbarBinding(view, view, 1);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
