// Stand-in for the internals of androidx.fragment.app.Fragment that the recovered app.fragment
// classes read (private or package-private in the library): the fragment's view, its unique id and
// the manager it is added to.
package app.fragment.internal;

import android.view.View;

import java.util.UUID;

public class Fragment {
    /** The fragment's root view, once created. */
    public View mView;
    /** Unique id of this fragment instance. */
    public final String mWho = UUID.randomUUID().toString();
    private final FragmentManager manager;

    public Fragment(FragmentManager manager) {
        this.manager = manager;
    }

    /** The manager this fragment is added to. */
    public final FragmentManager getParentFragmentManager() {
        if (manager == null) {
            throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
        }
        return manager;
    }
}
