/*
 * Holds the permission screen's switches, labels, ad frames and toolbar as fields. The constructor
 * copies references only and does no lookup, so the caller must pass views taken from the inflated
 * layout.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Hand-written view binding for res/layout/activity_permission.xml.
 * mViewToolbar is the bar holding Go.
 */
public final class PermissionBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final FrameLayout mNativeAdContainer;
    public final Switch mSwitchNotification;
    public final Switch mSwitchPermission;
    public final AppCompatTextView mTvActive;
    public final TextView mTvGo;
    public final FrameLayout mViewAd;
    public final RelativeLayout mViewNotification;
    public final RelativeLayout mViewToolbar;

    /**
     * mSwitchNotification and mSwitchPermission are both Switch, and mNativeAdContainer and
     * mViewAd are both FrameLayout, so passing either pair in the wrong order compiles but binds
     * the wrong view.
     */
    public PermissionBinding(ConstraintLayout rootView, FrameLayout mNativeAdContainer, Switch mSwitchNotification,
            Switch mSwitchPermission, AppCompatTextView mTvActive, TextView mTvGo, FrameLayout mViewAd,
            RelativeLayout mViewNotification, RelativeLayout mViewToolbar) {
        this.rootView = rootView;
        this.mNativeAdContainer = mNativeAdContainer;
        this.mSwitchNotification = mSwitchNotification;
        this.mSwitchPermission = mSwitchPermission;
        this.mTvActive = mTvActive;
        this.mTvGo = mTvGo;
        this.mViewAd = mViewAd;
        this.mViewNotification = mViewNotification;
        this.mViewToolbar = mViewToolbar;
    }

    /**
     * The narrowed ConstraintLayout return type spares callers a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
