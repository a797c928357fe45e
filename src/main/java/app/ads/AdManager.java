package app.ads;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.valvarex.happybrand.GameActivity;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Static ad state shared by the load and show callbacks. Loads use the activity captured when this
 * class first initializes.
 */
public abstract class AdManager {
   public static GameActivity activity;
   public static InterstitialAd interstitialAd;
   public static boolean interstitialLoading;
   public static boolean interstitialReady;
   public static RewardedAd rewardedAd;
   public static boolean rewardedReady;
   public static boolean rewardGranted;
   public static ArrayList rewardedUnitIds;
   public static ArrayList unityIds;
   public static int unityIndex;

   static {
      activity = GameActivity.instance;
      rewardedUnitIds = new ArrayList(Arrays.asList(AdIds.interstitialIds));
      unityIds = new ArrayList(Arrays.asList(AdIds.rewardedIds));
   }

   /**
    * Type 0 uses the first rewardedUnitIds entry, type 1 the unityIds entry at unityIndex, and any
    * other type an empty id. The matching list must be filled before a load.
    */
   public static String getAdUnitId(int type) {
      String unitId;
      if (type != 0) {
         if (type != 1) {
            unitId = "";
         } else {
            unitId = (String) unityIds.get(unityIndex);
         }
      } else {
         unitId = (String) rewardedUnitIds.get(0);
      }

      return unitId;
   }

   public static void loadInterstitialAd() {
      interstitialLoading = false;
      // Interstitials load with unit type 0.
      InterstitialAd.load(activity, getAdUnitId(0), (new AdRequest.Builder()).build(), new InterstitialLoadCallback());
   }

   public static void loadRewardedAd() {
      rewardedReady = false;
      rewardedAd = null;
      rewardGranted = false;
      RewardedDismissCallback dismissCallback = 
		  new RewardedDismissCallback();
      RewardedAd.load(
			activity, 
			getAdUnitId(1), (new AdRequest.Builder()).build(),
			new RewardedLoadCallback(dismissCallback, 0));
      // After each rewarded load the index moves up by one, clamped to the last index of
      // AdIds.rewardedIds. Example: with 3 ids, successive loads use indexes 0, 1, 2, 2.
      int nextIndex = unityIndex + 1;
      unityIndex = nextIndex;
      String[] ids = AdIds.rewardedIds;
      if (nextIndex >= ids.length) {
         unityIndex = ids.length - 1;
      }
   }
}
