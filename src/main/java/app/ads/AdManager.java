/*
 * Holds the shared state for one interstitial ad and one rewarded ad, and starts their loads. The
 * load and full-screen callbacks in this package write the loaded ads and ready flags back into
 * these fields. Unit ids are copied from AdIds into lists when this class is first used. activity
 * is read from GameActivity.instance at that same moment, so every load uses the instance that
 * existed then.
 */
package app.ads;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.valvarex.happybrand.GameActivity;

import java.util.ArrayList;
import java.util.Arrays;

public abstract class AdManager {
   public static GameActivity activity;
   public static InterstitialAd interstitialAd;
   public static boolean interstitialLoaded;
   public static boolean adsInitialized;
   public static RewardedAd rewardedAd;
   public static boolean rewardedReady;
   public static boolean rewardGranted;
   public static ArrayList<String> interstitialUnitIds;
   public static ArrayList<String> rewardedUnitIds;
   /**
    * Position in rewardedUnitIds for the next rewarded load; loadRewardedAd keeps it below the
    * AdIds.rewardedIds length.
    */
   public static int rewardedIndex;

   static {
      activity = GameActivity.instance;
      interstitialUnitIds = new ArrayList<>(Arrays.asList(AdIds.interstitialIds));
      rewardedUnitIds = new ArrayList<>(Arrays.asList(AdIds.rewardedIds));
   }

   /**
    * Type 0 uses the first interstitialUnitIds entry, type 1 the rewardedUnitIds entry at
    * rewardedIndex, and any other type an empty id. The matching list must be filled before a load.
    */
   public static String getAdUnitId(int type) {
      String unitId;
      if (type != 0) {
         if (type != 1) {
            unitId = "";
         } else {
            unitId = rewardedUnitIds.get(rewardedIndex);
         }
      } else {
         unitId = interstitialUnitIds.get(0);
      }

      return unitId;
   }

   public static void loadInterstitialAd() {
      interstitialLoaded = false;
      InterstitialAd.load(activity, getAdUnitId(0), (new AdRequest.Builder()).build(), new InterstitialLoadCallback());
   }

   public static void loadRewardedAd() {
      // These flags are cleared before the request, so no earlier ad or reward is seen while the
      // new load is in flight.
      rewardedReady = false;
      rewardedAd = null;
      rewardGranted = false;
      RewardedDismissCallback dismissCallback = 
		  new RewardedDismissCallback();
      RewardedAd.load(
			activity, 
			getAdUnitId(1), (new AdRequest.Builder()).build(),
			new RewardedLoadCallback(dismissCallback, 0));
      // The id was read before this step, so the load used the old index. With one configured id,
      // 0 becomes 1 and is clamped back to 0, so every load reuses that id.
      rewardedIndex++;
      if (rewardedIndex >= AdIds.rewardedIds.length) {
         rewardedIndex = AdIds.rewardedIds.length - 1;
      }
   }
}
