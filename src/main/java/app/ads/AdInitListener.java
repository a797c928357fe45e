/*
 * Starts the first interstitial and rewarded ad loads when ad SDK initialization completes; the
 * adsInitialized flag stops a repeat completion from loading them again.
 */
package app.ads;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdInitListener implements OnInitializationCompleteListener {
   @Override
   public final void onInitializationComplete(InitializationStatus status) {
      if (!AdManager.adsInitialized) {
         AdManager.loadInterstitialAd();
         AdManager.loadRewardedAd();
      }
      AdManager.adsInitialized = true;
   }
}
