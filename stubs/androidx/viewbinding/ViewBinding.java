// Stand-in for androidx.viewbinding (the view-binding runtime): the interface the hand-written binding classes implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
