/*
 * Sets the AdFlags loaded flag for the video or rewardedVideo placement when Unity Ads finishes a
 * load. Other placements and failed loads change nothing, so a placement that failed to load stays
 * flagged as not loaded.
 */
package app.ads;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

import unity.AdFlags;

public final class UnityLoadListener implements IUnityAdsLoadListener {
   @Override
   public final void onUnityAdsAdLoaded(String placementId) {
      if (placementId.equals("video")) {
         AdFlags.videoLoaded = true;
      } else if (placementId.equals("rewardedVideo")) {
         AdFlags.rewardedLoaded = true;
      }
   }

   @Override
   public final void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
   }
}
