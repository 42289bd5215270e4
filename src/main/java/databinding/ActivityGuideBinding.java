/*
 * Holds the guide screen's root ConstraintLayout and its back button, so an activity can reach
 * them without repeated lookups.
 */
package databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Hand-written view binding for res/layout/activity_guide.xml.
 * backButton is iv_back.
 */
public final class ActivityGuideBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final AppCompatImageButton backButton;

    /**
     * Views are taken as given; the lookup is done by whoever builds the binding.
     */
    public ActivityGuideBinding(ConstraintLayout rootView, AppCompatImageButton backButton) {
        this.rootView = rootView;
        this.backButton = backButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
