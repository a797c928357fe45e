/*
 * Reads the interstitial and rewarded ad unit ids from app preferences once, when the class loads,
 * into one-element arrays that default to empty strings.
 */
package app.ads;

import app.util.AppPreferences;

public abstract class AdIds {
    public static final String[] interstitialIds;
    public static final String[] rewardedIds;

    static {
        interstitialIds = new String[]
        {AppPreferences.preferences.getString("ADMOBInterId", "")};
        rewardedIds = new String[]
        {AppPreferences.preferences.getString("ADMOBRewardId", "")};
    }
}
