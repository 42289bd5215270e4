// Stand-in for androidx.fragment.app.FragmentTransitionImpl's getBoundsOnScreen (protected in the library),
// used by the recovered app.fragment.TaskRunnable: the view's bounds in screen coordinates.
package app.fragment;

import android.graphics.Rect;
import android.view.View;

public final class TransitionBounds {
    public static void getBoundsOnScreen(View view, Rect bounds) {
        int[] location = new int[2];
        // Unlike the library, which skips unattached views, this stub always fills bounds.
        view.getLocationOnScreen(location);
        bounds.set(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    }
}
