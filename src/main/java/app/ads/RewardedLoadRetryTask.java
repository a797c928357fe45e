/*
 * Clears the rewarded-loaded flag and asks Unity Ads to load the rewardedVideo placement again,
 * reporting to AdFlags.loadListener.
 */
package app.ads;

import com.unity3d.ads.UnityAds;

import unity.AdFlags;

public final class RewardedLoadRetryTask implements Runnable {
   @Override
   public final void run() {
      AdFlags.rewardedLoaded = false;
      UnityAds.load("rewardedVideo", AdFlags.loadListener);
   }
}
