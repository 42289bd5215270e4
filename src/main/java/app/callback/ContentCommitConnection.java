/*
 * Wraps an input method connection so that rich content committed by the keyboard, such as an
 * image URI, is first offered to a View. commitContent turns the InputContentInfo into a
 * ContentInfoCompat and asks ViewCompat.performReceiveContent to deliver it. It returns true when
 * the view consumes all of it; otherwise the wrapped connection handles the commit as usual.
 */
package app.callback;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;

public final class ContentCommitConnection extends InputConnectionWrapper {
    /**
     * Must be an ActionDispatcher whose target is a View, because commitContent casts to both.
     */
    public final CommitHost owner;

    public ContentCommitConnection(InputConnection inputConnection, ActionDispatcher actionDispatcher) {
        // Passing false makes the wrapper non-mutable, so setTarget cannot swap out the wrapped
        // connection later.
        super(inputConnection, false);
        this.owner = actionDispatcher;
    }

    @Override // android.view.inputmethod.InputConnectionWrapper, android.view.inputmethod.InputConnection
    public final boolean commitContent(InputContentInfo inputContentInfo, int i, Bundle bundle) {
        InputContent inputContent = inputContentInfo == null ? null : new InputContent(new InputContent.InputContentWrapper(inputContentInfo));
        View view = (View) ((ActionDispatcher) this.owner).target;
        boolean z = false;
        receive: {
            Bundle extras;
            // Flag 1 asks for a read permission grant on the content URI
            if ((i & 1) != 0) {
                try {
                    ((InputContent.InputContentWrapper) inputContent.impl).requestPermission();
                } catch (Exception unused) {
                    // A failed permission request skips delivery and falls through to the wrapped
                    // connection.
                    break receive;
                }
                Parcelable parcelable = (Parcelable) ((InputContent.InputContentWrapper) inputContent.impl).unwrap();
                // The caller's bundle is copied rather than modified before the content info is
                // added.
                extras = bundle == null ? new Bundle() : new Bundle(bundle);
                extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
            } else {
                extras = bundle;
            }
            InputContent.InputContentWrapper wrapper = (InputContent.InputContentWrapper) inputContent.impl;
            ClipData clipData = new ClipData(wrapper.info.getDescription(), new ClipData.Item(wrapper.info.getContentUri()));
            // Source 2: content coming from the input method
            ContentInfoCompat.Builder builder;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                builder = new ContentInfoCompat.Builder(clipData, 2);
            } else {
                builder = new ContentInfoCompat.Builder(clipData, 2);
            }
            builder.setLinkUri(wrapper.info.getLinkUri());
            builder.setExtras(extras);
            // performReceiveContent returns the part left unconsumed; null means the view took
            // everything.
            if (ViewCompat.performReceiveContent(view, builder.build()) == null) {
                z = true;
            }
        }
        if (z) {
            return true;
        }
        return super.commitContent(inputContentInfo, i, bundle);
    }
}
