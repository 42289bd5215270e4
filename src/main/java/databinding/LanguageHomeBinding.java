/*
 * Inflates the language layout and looks up its list, ad container and Done view by id, exposing
 * each under two names. Only inflate can build it, because the constructor is private.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.calvoria.phone.by.clap.findphone.lostphone.R;

/**
 * Hand-written view binding for res/layout/activity_language.xml (LanguageActivity, LanguageHomeActivity).
 * The two screens name the ad container and the Done button differently; both names are kept.
 */
public final class LanguageHomeBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final RecyclerView recyclerView;
    public final FrameLayout nativeAdsContainer;
    /** Same view as nativeAdsContainer. */
    public final FrameLayout adContainer;
    public final View button;
    /** Same view as button. */
    public final View doneButton;

    private LanguageHomeBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        // findViewById returns null when an id is missing from the layout, so any of these fields,
        // and their aliases, can be null.
        this.recyclerView = rootView.findViewById(R.id.mRecyclerView);
        this.nativeAdsContainer = rootView.findViewById(R.id.mNativeAdContainer);
        this.adContainer = nativeAdsContainer;
        this.button = rootView.findViewById(R.id.mTvDone);
        this.doneButton = button;
    }

    public static LanguageHomeBinding inflate(LayoutInflater inflater) {
        // The root is inflated with no parent and is not attached, so the caller must set it as
        // content itself. The cast throws ClassCastException if the layout's root is not a
        // ConstraintLayout.
        return new LanguageHomeBinding((ConstraintLayout) inflater.inflate(R.layout.activity_language, null, false));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
