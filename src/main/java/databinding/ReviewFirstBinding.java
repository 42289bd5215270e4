/*
 * Gives the first review page's three rating images as fields beside its root. The constructor
 * stores the given views without checks.
 */
package databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Hand-written view binding for res/layout/fragment_review_first.xml.
 */
public final class ReviewFirstBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final AppCompatImageView imgBad;
    public final AppCompatImageView imgExcellent;
    public final AppCompatImageView imgGood;

    /**
     * All three images share the type AppCompatImageView, so callers passing them by position must
     * keep the order bad, excellent, good.
     */
    public ReviewFirstBinding(ConstraintLayout rootView, AppCompatImageView imgBad, AppCompatImageView imgExcellent,
            AppCompatImageView imgGood) {
        this.rootView = rootView;
        this.imgBad = imgBad;
        this.imgExcellent = imgExcellent;
        this.imgGood = imgGood;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
