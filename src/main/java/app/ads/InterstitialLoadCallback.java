/*
 * Records the outcome of an interstitial load in AdManager. A loaded ad is stored, flagged ready
 * and given a kind-0 FullScreenCallback. A failure clears both fields and starts no retry.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
   @Override
   public final void onAdFailedToLoad(LoadAdError error) {
      AdManager.interstitialAd = null;
      AdManager.interstitialLoaded = false;
   }

   @Override
   public final void onAdLoaded(InterstitialAd ad) {
      AdManager.interstitialAd = ad;
      AdManager.interstitialLoaded = true;
      ad.setFullScreenContentCallback(new FullScreenCallback(this, 0));
   }
}
