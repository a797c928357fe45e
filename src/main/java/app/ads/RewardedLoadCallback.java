/*
 * Handles rewarded ad loads for three kinds of owner. Kind 0 is AdManager's own ad, with a
 * FullScreenContentCallback as owner; kind 1 is a RewardedWrapper and kind 2 a RewardedController.
 * Every successful load goes through handleLoaded, which stores the ad where its owner expects it
 * and attaches the owner's full-screen callback. Load failures are forwarded only for kinds 1 and
 * 2.
 */
package app.ads;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import app.ads.model.AdLoadListener;

import mediation.RewardedWrapper;

import adapter.RewardedController;

public final class RewardedLoadCallback extends RewardedAdLoadCallback {
   public final int kind;
   public final Object owner;

   public final void handleLoaded(RewardedAd ad) {
      switch (this.kind) {
         // rewardedReady is set last, after the ad and its callback are in place, so anything
         // reading the flag finds a usable ad.
         case 0:
            AdManager.rewardedAd = ad;
            ad.setFullScreenContentCallback((FullScreenContentCallback) owner);
            AdManager.rewardedReady = true;
            return;
         case 1: {
            super.onAdLoaded(ad);
            RewardedWrapper wrapper = (RewardedWrapper) owner;
            wrapper.adCallback.onAdLoaded();
            // The load is reported to adCallback first. The ad is then stored on adHolder before
            // loadListener is told, so that listener can already read holder.ad.
            ad.setFullScreenContentCallback(wrapper.fullScreenCallback);
            wrapper.adHolder.ad = ad;
            AdLoadListener loadListener = wrapper.loadListener;
            if (loadListener != null) {
               loadListener.onAdLoaded();
            }
            return;
         }
         // Kind 2, and any kind above it, is treated as having a RewardedController owner; the
         // steps mirror kind 1.
         default: {
            super.onAdLoaded(ad);
            RewardedController controller = (RewardedController) owner;
            controller.adCallback.onAdLoaded();
            ad.setFullScreenContentCallback(controller.fullScreenCallback);
            controller.adHolder.ad = ad;
            AdLoadListener loadListener = controller.loadListener;
            if (loadListener != null) {
               loadListener.onAdLoaded();
            }
            return;
         }
      }
   }

   @Override
   public final void onAdFailedToLoad(LoadAdError error) {
      switch (this.kind) {
         case 1:
            super.onAdFailedToLoad(error);
            ((RewardedWrapper) this.owner).adCallback.onAdFailedToLoad(error.getCode(), error.toString());
            return;
         case 2:
            super.onAdFailedToLoad(error);
            ((RewardedController) this.owner).adCallback.onAdFailedToLoad(error.getCode(), error.toString());
            return;
         // Kind 0 only reaches the superclass, so after a failed load AdManager's rewarded ad
         // stays not ready and no reload starts.
         default:
            super.onAdFailedToLoad(error);
            return;
      }
   }

   @Override
   public final void onAdLoaded(RewardedAd ad) {
      // Every branch calls handleLoaded, which makes the per-kind split itself.
      switch (this.kind) {
         case 0:
            handleLoaded(ad);
            return;
         case 1:
            handleLoaded(ad);
            return;
         default:
            handleLoaded(ad);
            return;
      }
   }

   public RewardedLoadCallback(Object owner, int kind) {
      super();
      this.kind = kind;
      this.owner = owner;
   }

}
