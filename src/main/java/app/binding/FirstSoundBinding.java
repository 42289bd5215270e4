/*
 * Holds the first-sound screen's root, the sound list and two labels, all passed in by the caller.
 * It performs no lookups and adds no behaviour; getRoot supplies the view that the activity
 * displays.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Hand-written view binding for res/layout/activity_first_sound.xml.
 * recyclerView is rcv_sound, nextText tv_next, titleText tv_title.
 */
public final class FirstSoundBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final RecyclerView recyclerView;
    public final TextView nextText;
    public final TextView titleText;

    /**
     * No null checks here: a view missing from the layout shows up later as a NullPointerException
     * where it is used.
     */
    public FirstSoundBinding(ConstraintLayout rootView, RecyclerView recyclerView, TextView nextText, TextView titleText) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.nextText = nextText;
        this.titleText = titleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
