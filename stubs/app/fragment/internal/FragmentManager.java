// Stand-in for the internals of androidx.fragment.app.FragmentManager that the recovered
// app.fragment classes use (private or package-private in the library): the parent fragment, the
// lifecycle dispatcher, the host's context, and the configuration and window modes dispatched to it.
package app.fragment.internal;

import android.content.Context;
import android.content.res.Configuration;

import app.fragment.LifecycleDispatcher;

public class FragmentManager {
    /** The fragment this manager belongs to; null for an activity's top-level manager. */
    public final Fragment w;
    public final LifecycleDispatcher m = new LifecycleDispatcher(this);
    public final Host u;
    public Configuration configuration;
    public boolean inMultiWindowMode;
    public boolean inPictureInPictureMode;

    public FragmentManager(Fragment parent, Context context) {
        this.w = parent;
        this.u = new Host(context);
    }

    /** The host of the manager; b is its context. */
    public static final class Host {
        public final Context b;

        public Host(Context b) {
            this.b = b;
        }
    }

    /** True when every ancestor manager up to the activity is there. */
    public final boolean L() {
        return w == null || w.D().L();
    }

    public final void i(boolean recursive, Configuration newConfig) {
        this.configuration = newConfig;
    }

    public final void s(boolean isInMultiWindowMode, boolean recursive) {
        this.inMultiWindowMode = isInMultiWindowMode;
    }

    public final void n(boolean isInPictureInPictureMode, boolean recursive) {
        this.inPictureInPictureMode = isInPictureInPictureMode;
    }
}
