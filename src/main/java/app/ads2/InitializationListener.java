package app.ads2;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

  /**
   * Completion takes no action. Interstitial loads are started by showInterstitialAd and by the full-screen
   * callback.
   */
  public final class InitializationListener implements OnInitializationCompleteListener {
        @Override
        public void onInitializationComplete(InitializationStatus status) {
        }
    }
