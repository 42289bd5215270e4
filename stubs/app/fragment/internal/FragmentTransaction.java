// Stand-in for androidx.fragment.app.FragmentTransaction's package-private Op, read by the
// recovered app.fragment.BackStackState: one operation of a transaction.
package app.fragment.internal;

import androidx.lifecycle.Lifecycle;

public class FragmentTransaction {
    public static final class Op {
        /** The command: add, replace, remove, and so on. */
        public int mCmd;
        public Fragment mFragment;
        /** Whether the op was expanded from a replace. */
        public boolean c;
        /** Enter, exit, pop-enter and pop-exit animations. */
        public int d;
        public int e;
        public int f;
        public int g;
        /** The fragment's maximum lifecycle state before and after the op. */
        public Lifecycle.State h = Lifecycle.State.RESUMED;
        public Lifecycle.State i = Lifecycle.State.RESUMED;

        public Op(int cmd, Fragment fragment) {
            this.mCmd = cmd;
            this.mFragment = fragment;
        }
    }
}
