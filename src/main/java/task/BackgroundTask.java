/*
 * A Runnable that schedules step on the splash's main handler every STEP_MILLIS, raising the
 * activity's shared progress counter until it reaches getMaxProgress. At the maximum it stops the
 * progress ticker and passes a DispatchListener tagged 10 to the interstitial manager.
 */
package task;

import app.ads2.InterstitialAdManager;
import app.base.DispatchListener;

import com.calvoria.phone.by.clap.findphone.lostphone.ui.splash.SplashActivity;

/**
 * Splash progress, started from its own thread: it fills the bar step by step on the main thread
 * while the first ads load, then offers the interstitial and goes on to the next screen when it
 * closes, or at once when no ad came.
 */
public final class BackgroundTask implements Runnable {
    /** Time per progress step, so the bar fills in about three seconds. */
    private static final long STEP_MILLIS = 35L;

    public final int kind;
    public final SplashActivity activity;

    public BackgroundTask(int kind, SplashActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        // run only posts to the handler, so it can be called from any thread, and every step then
        // runs on the main thread.
        activity.getMainHandler().postDelayed(this::step, STEP_MILLIS);
    }

    private void step() {
        SplashActivity splash = activity;
        // The chain stops once the splash is finishing, so no ad is requested for a closed screen.
        if (splash.isFinishing()) {
            return;
        }
        if (splash.progress < splash.getMaxProgress()) {
            splash.progress++;
            // The ticker waits as many ms as the progress, so it starts once progress is above 0.
            if (splash.progress == 1) {
                splash.getMainHandler().post(splash.getProgressTicker());
            }
            splash.getMainHandler().postDelayed(this::step, STEP_MILLIS);
        } else {
            splash.getMainHandler().removeCallbacks(splash.getProgressTicker());
            // No further step is posted after this branch, so each chain requests the interstitial
            // once.
            InterstitialAdManager.getInstance().showInterstitialAd(splash, new DispatchListener(10, splash));
        }
    }
}
