/*
 * Unlike the other bindings here, this one finds its own views. inflate inflates activity_main
 * without a parent, and the private constructor looks up the toolbar, the content frame and the
 * tab bar by id. The toolbar is wrapped by ToolbarBinding and the tab bar by the nested
 * MenuBinding, which in turn finds the three tab labels. Callers pass getRoot to setContentView
 * and put tab content into mFmContent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import com.calvoria.phone.by.clap.findphone.lostphone.R;
import databinding.ToolbarBinding;

/**
 * Hand-written view binding for res/layout/activity_main.xml (MainActivity): the toolbar, the tab
 * content mFmContent and the three tabs in mViewMenu.
 */
public final class ActivityMainBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ToolbarBinding mViewToolbar;
    public final FrameLayout mFmContent;
    public final MenuBinding mViewMenu;

    private ActivityMainBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.mViewToolbar = ToolbarBinding.bind(rootView.findViewById(R.id.mViewToolbar));
        this.mFmContent = rootView.findViewById(R.id.mFmContent);
        // findViewById infers LinearLayout here, so mViewMenu must be a LinearLayout in the
        // layout, or a ClassCastException is thrown.
        this.mViewMenu = new MenuBinding(rootView.findViewById(R.id.mViewMenu));
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // With a null parent and no attaching, the root is returned unattached for the caller to
        // install. The layout's root must be a LinearLayout, or the cast fails.
        return new ActivityMainBinding((LinearLayout) inflater.inflate(R.layout.activity_main, null, false));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /** The tab bar. */
    public static final class MenuBinding implements ViewBinding {
        private final LinearLayout rootView;
        public final AppCompatTextView mTvTabHome;
        public final AppCompatTextView mTvTabLight;
        public final AppCompatTextView mTvTabSetting;

        /**
         * Package-private: only code in app.databinding creates it, as ActivityMainBinding does.
         */
        MenuBinding(LinearLayout rootView) {
            this.rootView = rootView;
            // Each label must be an AppCompatTextView, because the inferred cast is checked on
            // assignment.
            this.mTvTabHome = rootView.findViewById(R.id.mTvTabHome);
            this.mTvTabLight = rootView.findViewById(R.id.mTvTabLight);
            this.mTvTabSetting = rootView.findViewById(R.id.mTvTabSetting);
        }

        @Override
        public LinearLayout getRoot() {
            return rootView;
        }
    }
}
