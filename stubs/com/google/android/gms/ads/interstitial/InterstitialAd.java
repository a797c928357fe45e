// Stand-in for Google Mobile Ads (the ad service is not part of this project): only the members
// the app calls. A load with an empty unit id fails; any other load delivers an ad at once, and a
// shown ad plays as a user who watches it to the end and closes it.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialAd {
    private FullScreenContentCallback callback;

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        AdLoadCallback.deliver(adUnitId, new InterstitialAd(), loadCallback);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        callback.onAdShowedFullScreenContent();
        callback.onAdImpression();
        callback.onAdDismissedFullScreenContent();
    }
}
