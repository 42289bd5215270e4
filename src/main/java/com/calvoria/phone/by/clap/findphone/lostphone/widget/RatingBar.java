/*
 * Wraps the framework's three-argument change listener in a one-argument Listener that gets only
 * the new rating.
 */
package com.calvoria.phone.by.clap.findphone.lostphone.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRatingBar;

/**
 * Star rating view that reports each change made by the user to one listener.
 */
public class RatingBar extends AppCompatRatingBar {

    public interface Listener {
        void onRatingChanged(float rating);
    }

    public RatingBar(Context context) {
        super(context);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A null listener clears the framework listener. fromUser is dropped, so ratings set from code
     * are reported as well.
     */
    public void setOnRatingChangedListener(Listener listener) {
        setOnRatingBarChangeListener(listener == null ? null
                : (bar, rating, fromUser) -> listener.onRatingChanged(rating));
    }
}
