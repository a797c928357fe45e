/*
 * Reacts to the end of a Unity Ads show. After a completed show it schedules a reload 2 seconds
 * later; after a failed one it waits 15 seconds. For rewardedVideo it first reports success or
 * failure to SdkManager. The scheduled load tasks clear the placement's loaded flag before they
 * request the load.
 */
package app.ads;

import android.os.Handler;

import com.tellabex.aiwan.sdk.SdkManager;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public final class UnityShowListener implements IUnityAdsShowListener {
   @Override
   public final void onUnityAdsShowClick(String placementId) {
   }

   @Override
   public final void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
      // new Handler() binds to the calling thread's Looper, so this callback must arrive on a
      // thread that has one.
      if (placementId.equals("video")) {
         (new Handler()).postDelayed(new VideoLoadRetryTask(), 2000L);
      } else if (placementId.equals("rewardedVideo")) {
         // Success is reported for any completion state, including a skipped video.
         SdkManager.AdonSuccess();
         (new Handler()).postDelayed(new RewardedLoadRetryTask(), 2000L);
      }
   }

   @Override
   public final void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
      if (placementId.equals("video")) {
         (new Handler()).postDelayed(new VideoLoadTask(), 15000L);
      } else if (placementId.equals("rewardedVideo")) {
         SdkManager.AdonFailure();
         (new Handler()).postDelayed(new RewardedLoadTask(), 15000L);
      }
   }

   @Override
   public final void onUnityAdsShowStart(String placementId) {
   }
}
