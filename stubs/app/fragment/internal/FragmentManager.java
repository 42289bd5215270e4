// Stand-in for the internals of androidx.fragment.app.FragmentManager that the recovered
// app.fragment classes use (private or package-private in the library): the parent fragment, the
// lifecycle dispatcher, the host's context, and the configuration and window modes dispatched to it.
package app.fragment.internal;

import android.content.Context;
import android.content.res.Configuration;

import app.fragment.LifecycleDispatcher;

public class FragmentManager {
    /** The fragment this manager belongs to; null for an activity's top-level manager. */
    public final Fragment mParent;
    public final LifecycleDispatcher mLifecycleCallbacksDispatcher = new LifecycleDispatcher(this);
    public final Host mHost;
    public Configuration configuration;
    public boolean inMultiWindowMode;
    public boolean inPictureInPictureMode;

    public FragmentManager(Fragment parent, Context context) {
        this.mParent = parent;
        this.mHost = new Host(context);
    }

    /** The host of the manager; mContext is its context. */
    public static final class Host {
        public final Context mContext;

        public Host(Context b) {
            this.mContext = b;
        }
    }

    /** True when every ancestor manager up to the activity is there. */
    public final boolean isParentAdded() {
        // Unlike FragmentManager, which also needs each parent fragment to be added, this walks
        // only the managers.
        return mParent == null || mParent.getParentFragmentManager().isParentAdded();
    }

    public final void dispatchConfigurationChanged(boolean recursive, Configuration newConfig) {
        // The library forwards these dispatches to child fragments; here they only store the value
        // and ignore recursive.
        this.configuration = newConfig;
    }

    public final void dispatchMultiWindowModeChanged(boolean isInMultiWindowMode, boolean recursive) {
        this.inMultiWindowMode = isInMultiWindowMode;
    }

    public final void dispatchPictureInPictureModeChanged(boolean isInPictureInPictureMode, boolean recursive) {
        this.inPictureInPictureMode = isInPictureInPictureMode;
    }
}
