/*
 * Close-listener wrapper that keeps a kind number alongside the target listener. onComplete calls
 * the target's onComplete exactly once whatever the kind, so a null target throws a
 * NullPointerException.
 */
package app.base;

import app.ads2.InterstitialAdManager;

public final class SwitchingCallback implements InterstitialAdManager.AdCloseListener {
    public final InterstitialAdManager.AdCloseListener target;
    /**
     * kind only selects a branch of the switch in onComplete, and all branches do the same thing.
     */
    public final int kind;
    public SwitchingCallback(InterstitialAdManager.AdCloseListener closeListener, int i) {
        this.kind = i;
        this.target = closeListener;
    }

    @Override
    public final void onComplete() {
        int i = this.kind;
        InterstitialAdManager.AdCloseListener adCloseListener = this.target;
        // Every kind forwards to the wrapped listener.
        switch (i) {
            case 0:
                adCloseListener.onComplete();
                return;
            case 1:
                adCloseListener.onComplete();
                return;
            default:
                adCloseListener.onComplete();
                return;
        }
    }
}
