/*
 * Gives the settings screen's views as fields: a back button, a SeekBar, a TextView and six
 * ConstraintLayout rows, plus the root. The constructor stores each argument unchanged, and
 * getRoot returns the root.
 */
package databinding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Hand-written view binding for res/layout/activity_setting.xml.
 */
public final class SettingBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final AppCompatImageButton ivBack;
    public final SeekBar sbNumberClap;
    public final TextView tvNumberClap;
    public final ConstraintLayout viewActionStop;
    public final ConstraintLayout viewLanguage;
    public final ConstraintLayout viewPrivate;
    public final ConstraintLayout viewRate;
    public final ConstraintLayout viewRequest;
    public final ConstraintLayout viewShare;

    /**
     * The six row parameters and the root are all ConstraintLayout, so passing them in the wrong
     * order compiles and only misbehaves at run time. Keep the order action stop, language,
     * private, rate, request, share.
     */
    public SettingBinding(ConstraintLayout rootView, AppCompatImageButton ivBack, SeekBar sbNumberClap,
            TextView tvNumberClap, ConstraintLayout viewActionStop, ConstraintLayout viewLanguage,
            ConstraintLayout viewPrivate, ConstraintLayout viewRate, ConstraintLayout viewRequest,
            ConstraintLayout viewShare) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.sbNumberClap = sbNumberClap;
        this.tvNumberClap = tvNumberClap;
        this.viewActionStop = viewActionStop;
        this.viewLanguage = viewLanguage;
        this.viewPrivate = viewPrivate;
        this.viewRate = viewRate;
        this.viewRequest = viewRequest;
        this.viewShare = viewShare;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
