/*
 * Groups the splash screen's root, progress bar, image and version text, all passed in by whoever
 * builds the binding.
 */
package databinding;

import android.view.View;
import android.widget.ProgressBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Hand-written view binding for res/layout/activity_splash.xml.
 * progressBar is mHeaderProgress, imageView mImgContent, versionText mTvVersion.
 */
public final class ActivitySplashBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ProgressBar progressBar;
    public final AppCompatImageView imageView;
    public final AppCompatTextView versionText;

    /**
     * Argument order matches field order; the fields carry new names, so lookups must use the
     * layout ids given in the class comment rather than these names.
     */
    public ActivitySplashBinding(ConstraintLayout rootView, ProgressBar progressBar, AppCompatImageView imageView,
            AppCompatTextView versionText) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.imageView = imageView;
        this.versionText = versionText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
