// Stand-in for Material's BottomSheetDragHandleView (material 1.8+; the served material 1.6.0 has none): a plain view holding the sheet it moves.
package com.google.android.material.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class BottomSheetDragHandleView extends View {
    /** The sheet this handle moves. */
    public BottomSheetBehavior<?> bottomSheetBehavior;
    /** Whether a tap may move the sheet. */
    public boolean interactable;
    /** Whether a tap from a middle state expands rather than collapses. */
    public boolean clickToExpand;

    /**
     * Unlike Material's handle, it draws no icon and ignores taps.
     */
    public BottomSheetDragHandleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
