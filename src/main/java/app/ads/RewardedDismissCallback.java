/*
 * When a rewarded ad closes, reports success or failure to SdkManager according to
 * AdManager.rewardGranted, then starts the next rewarded load, which resets that flag.
 */
package app.ads;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.tellabex.aiwan.sdk.SdkManager;

public final class RewardedDismissCallback extends FullScreenContentCallback {
   @Override
   public final void onAdDismissedFullScreenContent() {
      AdManager.rewardedAd = null;
      if (AdManager.rewardGranted) {
         SdkManager.AdonSuccess();
      } else {
         SdkManager.AdonFailure();
      }

      AdManager.loadRewardedAd();
   }

   @Override
   public final void onAdShowedFullScreenContent() {
   }
}
