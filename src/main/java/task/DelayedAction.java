/*
 * A Runnable posted by several screens. It does the same work whatever kind holds.
 */
package task;

import app.ads2.InterstitialAdManager;
import app.base.BaseActivity;

/**
 * Posted after the "ad loading" dialog has been up for a while: closes that dialog and shows the
 * interstitial, whose close runs action. kind only tells the posting screens apart.
 */
public final class DelayedAction implements Runnable {
    public final BaseActivity<?> activity;
    public final int kind;
    public final InterstitialAdManager.AdCloseListener action;

    public DelayedAction(BaseActivity<?> activity, int kind, InterstitialAdManager.AdCloseListener action) {
        this.activity = activity;
        this.kind = kind;
        this.action = action;
    }

    @Override
    public void run() {
        // The loading dialog is dismissed first so it does not stay over the interstitial.
        activity.dismissLoadingDialog();
        InterstitialAdManager.getInstance().showInterstitialAd(activity, action);
    }
}
