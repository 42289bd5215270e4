/*
 * Inflates the language picker layout and looks up its header, title, done button, list and ad
 * container once, keeping each under the field names both screens expect. Each alias points to the
 * very same view object, so a change made through one name shows through the other.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.calvoria.phone.by.clap.findphone.lostphone.R;

/**
 * Hand-written view binding for res/layout/activity_language_v2.xml (LanguageActivityV2,
 * LanguageHomeV2Activity). The two screens name the header, list and ad container differently; both
 * names are kept.
 */
public final class ActivityLanguageV2Binding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final LinearLayout headerLayout;
    /** Same view as headerLayout. */
    public final LinearLayout rootLayout;
    public final TextView titleText;
    public final ImageView doneButton;
    public final RecyclerView languageList;
    /** Same view as languageList. */
    public final RecyclerView languageRecycler;
    public final FrameLayout adContainer;
    /** Same view as adContainer. */
    public final FrameLayout nativeAdFrame;

    private ActivityLanguageV2Binding(ConstraintLayout rootView) {
        this.rootView = rootView;
        // findViewById returns null when an id is missing from the layout, so any of these fields
        // may be null if the XML lacks that id.
        this.headerLayout = rootView.findViewById(R.id.view_header);
        this.rootLayout = headerLayout;
        this.titleText = rootView.findViewById(R.id.tv_title);
        this.doneButton = rootView.findViewById(R.id.iv_done);
        this.languageList = rootView.findViewById(R.id.mRecyclerView);
        this.languageRecycler = languageList;
        this.adContainer = rootView.findViewById(R.id.mNativeAdContainer);
        this.nativeAdFrame = adContainer;
    }

    public static ActivityLanguageV2Binding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root comes back unattached for the caller
        // to set as content; the cast requires the layout's root to be a ConstraintLayout.
        return new ActivityLanguageV2Binding((ConstraintLayout) inflater.inflate(R.layout.activity_language_v2, null, false));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
