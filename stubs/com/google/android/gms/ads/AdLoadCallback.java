// Stand-in for Google Mobile Ads (the ad service is not part of this project): only the members
// the app calls. A load with an empty unit id fails; any other load delivers an ad at once, and a
// shown ad plays as a user who watches it to the end and closes it.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    /** Fails a load with an empty unit id, else hands the ad over. */
    public static <AdT> void deliver(String adUnitId, AdT ad, AdLoadCallback<AdT> callback) {
        if (adUnitId == null || adUnitId.isEmpty()) {
            callback.onAdFailedToLoad(new LoadAdError(1, "Invalid request: no ad unit id", "com.google.android.gms.ads"));
        } else {
            callback.onAdLoaded(ad);
        }
    }
}
