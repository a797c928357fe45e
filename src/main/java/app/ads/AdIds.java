package app.ads;

import helpers.FontFamilyResolver;

public abstract class AdIds {
    public static final String[] interstitialIds;
    public static final String[] rewardedIds;

    static {
        // Only the interstitial and rewarded ids are kept. Each defaults to an empty string and is
        // read once, when the class initializes.
        FontFamilyResolver.prefs.getString("ADMOBAppId", "");
        interstitialIds = new String[]
        {FontFamilyResolver.prefs.getString("ADMOBInterId", "")};
        rewardedIds = new String[]
        {FontFamilyResolver.prefs.getString("ADMOBRewardId", "")};
    }
}
