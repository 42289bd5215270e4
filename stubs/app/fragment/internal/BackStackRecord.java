// Stand-in for androidx.fragment.app.BackStackRecord (package-private in the library), read by the
// recovered app.fragment.BackStackState: a transaction put on the back stack and its settings.
package app.fragment.internal;

import java.util.ArrayList;

public class BackStackRecord extends FragmentTransaction {
    /** The ops, in order. */
    public final ArrayList<Op> mOps = new ArrayList<>();
    /** The transition and its name. */
    public int mTransition;
    /** Whether it was added to the back stack. */
    public boolean mAddToBackStack;
    public String mName;
    /** Breadcrumb title and short title, as resources and as text. */
    public int r;
    public int i;
    public CharSequence j;
    /** Transition style. */
    public int k;
    public CharSequence l;
    /** Shared element names, source and target. */
    public ArrayList<String> m;
    public ArrayList<String> n;
    /** Whether ops may be reordered. */
    public boolean o;
}
