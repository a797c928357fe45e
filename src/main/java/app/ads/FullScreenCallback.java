/*
 * Routes full-screen ad events to a handler chosen by kind. Kind 0 manages AdManager's own
 * interstitial. Kinds 1 and 2 forward to an InterstitialWrapper or a RewardedWrapper, and kinds 3
 * and 4 to an InterstitialController or a RewardedController, each through its adCallback. owner
 * must hold the object that matches the kind, because it is cast on each event and a mismatched
 * pair fails with a ClassCastException. Kind 0 forwards nothing and never reads owner.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import mediation.InterstitialWrapper;
import mediation.RewardedWrapper;

import adapter.InterstitialController;
import adapter.RewardedController;

public final class FullScreenCallback extends FullScreenContentCallback {
   public final int kind;
   public final Object owner;

   public FullScreenCallback(Object owner, int kind) {
      super();
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final void onAdClicked() {
      // Only the controller kinds forward clicks; kinds 0, 1 and 2 just reach the superclass.
      switch (this.kind) {
         case 3:
            super.onAdClicked();
            ((InterstitialController) this.owner).adCallback.onAdClicked();
            return;
         case 4:
            super.onAdClicked();
            ((RewardedController) this.owner).adCallback.onAdClicked();
            return;
         default:
            super.onAdClicked();
            return;
      }
   }

   @Override
   public final void onAdDismissedFullScreenContent() {
      switch (this.kind) {
         // Dropping the shown ad and starting a fresh load keeps an interstitial available for the
         // next show.
         case 0:
            AdManager.interstitialAd = null;
            AdManager.interstitialLoaded = false;
            AdManager.loadInterstitialAd();
            return;
         case 1:
            super.onAdDismissedFullScreenContent();
            ((InterstitialWrapper) this.owner).adCallback.onAdClosed();
            return;
         case 2:
            super.onAdDismissedFullScreenContent();
            ((RewardedWrapper) this.owner).adCallback.onAdClosed();
            return;
         case 3:
            super.onAdDismissedFullScreenContent();
            ((InterstitialController) this.owner).adCallback.onAdClosed();
            return;
         // Kind 4, and any kind above it, is treated as having a RewardedController owner.
         default:
            super.onAdDismissedFullScreenContent();
            ((RewardedController) this.owner).adCallback.onAdClosed();
            return;
      }
   }


   @Override
   public final void onAdFailedToShowFullScreenContent(AdError error) {
      switch (this.kind) {
         // A failed show clears the ad but starts no new load, so the interstitial stays
         // unavailable until something calls loadInterstitialAd again.
         case 0:
            AdManager.interstitialAd = null;
            AdManager.interstitialLoaded = false;
            return;
         case 1:
            // The error's code and its string form are passed on as separate arguments.
            super.onAdFailedToShowFullScreenContent(error);
            ((InterstitialWrapper) this.owner).adCallback.onAdFailedToShow(error.getCode(), error.toString());
            return;
         case 2:
            super.onAdFailedToShowFullScreenContent(error);
            ((RewardedWrapper) this.owner).adCallback.onAdFailedToShow(error.getCode(), error.toString());
            return;
         case 3:
            super.onAdFailedToShowFullScreenContent(error);
            ((InterstitialController) this.owner).adCallback.onAdFailedToShow(error.getCode(), error.toString());
            return;
         default:
            super.onAdFailedToShowFullScreenContent(error);
            ((RewardedController) this.owner).adCallback.onAdFailedToShow(error.getCode(), error.toString());
            return;
      }
   }

   @Override
   public final void onAdImpression() {
      switch (this.kind) {
         case 1:
            super.onAdImpression();
            ((InterstitialWrapper) this.owner).adCallback.onAdImpression();
            return;
         case 2:
            super.onAdImpression();
            ((RewardedWrapper) this.owner).adCallback.onAdImpression();
            return;
         case 3:
            super.onAdImpression();
            ((InterstitialController) this.owner).adCallback.onAdImpression();
            return;
         case 4:
            super.onAdImpression();
            ((RewardedController) this.owner).adCallback.onAdImpression();
            return;
         // Kind 0 records no impression of its own.
         default:
            super.onAdImpression();
            return;
      }
   }

   @Override
   public final void onAdShowedFullScreenContent() {
      switch (this.kind) {
         // Clearing the flag as soon as the ad shows stops callers that check interstitialLoaded
         // from showing the same ad twice.
         case 0:
            AdManager.interstitialLoaded = false;
            return;
         case 1:
            super.onAdShowedFullScreenContent();
            ((InterstitialWrapper) this.owner).adCallback.onAdOpened();
            return;
         case 2:
            super.onAdShowedFullScreenContent();
            ((RewardedWrapper) this.owner).adCallback.onAdOpened();
            return;
         case 3:
            super.onAdShowedFullScreenContent();
            ((InterstitialController) this.owner).adCallback.onAdOpened();
            return;
         default:
            super.onAdShowedFullScreenContent();
            ((RewardedController) this.owner).adCallback.onAdOpened();
            return;
      }
   }
}
