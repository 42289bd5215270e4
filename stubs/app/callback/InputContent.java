// Stand-in for androidx.core's InputContentInfoCompat internals (its impl and the API 25 impl are
// private in the library), used by the recovered app.callback.ContentCommitConnection: wraps the
// platform InputContentInfo that an input method commits.
package app.callback;

import android.view.inputmethod.InputContentInfo;

public final class InputContent {
    public final Object impl;

    public InputContent(InputContentWrapper impl) {
        this.impl = impl;
    }

    public static final class InputContentWrapper {
        public final InputContentInfo info;

        public InputContentWrapper(InputContentInfo info) {
            this.info = info;
        }

        /** Asks for read access to the content URI for as long as it is needed. */
        public void requestPermission() {
            info.requestPermission();
        }

        /** The platform InputContentInfo. */
        public Object unwrap() {
            return info;
        }
    }
}
