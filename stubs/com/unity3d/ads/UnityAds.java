// Stand-in for Unity Ads (the ad service is not part of this project): only the members the app
// calls. A load reports the placement loaded at once; a show reports its start and its completion.
package com.unity3d.ads;

import android.app.Activity;

public class UnityAds {
    public enum UnityAdsLoadError { NO_FILL }

    public enum UnityAdsShowError { NOT_READY }

    public enum UnityAdsShowCompletionState { SKIPPED, COMPLETED }

    public static void load(String placementId, IUnityAdsLoadListener listener) {
        listener.onUnityAdsAdLoaded(placementId);
    }

    public static void show(Activity activity, String placementId, IUnityAdsShowListener listener) {
        // Always reports COMPLETED, never SKIPPED, whereas a real viewer may skip.
        listener.onUnityAdsShowStart(placementId);
        listener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED);
    }
}
