/*
 * Static entry points that GameActivity and the game's script call. Each one reaches the SDKs
 * through GameActivity.instance, which must be set first. The show methods run on the UI thread
 * and choose AdMob first and Unity second, going by the shared flags in AdManager and AdFlags.
 * Results go back to the script on the GL thread through evalString. sdk_init starts the loads
 * that those flags report on, so the show methods find nothing to show until loading has happened.
 */
package com.tellabex.aiwan.sdk;

import com.google.android.gms.ads.MobileAds;
import com.unity3d.ads.UnityAds;
import com.valvarex.happybrand.GameActivity;

import app.ads.AdInitListener;
import app.ads.AdManager;
import app.ads.RewardedLoadTask;
import app.ads.UnityShowListener;
import app.ads.VideoLoadTask;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

import unity.AdFlags;

/**
 * The bridge between the game's script and the SDKs: set up by GameActivity, called by the script
 * to show ads, and reporting the rewarded outcome back to the script.
 */
public abstract class SdkManager {

    public static void sdk_init() {
        TalkingData.init();
        // AdInitListener loads the first interstitial and rewarded ads.
        MobileAds.initialize(GameActivity.instance, new AdInitListener());
        // run is called directly, so each load task runs on this thread rather than a new one, and
        // neither waits for AdMob's initialization.
        new VideoLoadTask().run();
        new RewardedLoadTask().run();
    }

    public static void pause() {
        TalkingData.onPause();
    }

    public static void resume() {
        TalkingData.onResume();
    }

    /**
     * Called by the game's script: the loaded AdMob interstitial, else the Unity video if loaded.
     */
    public static void showInterstitial() {
        final GameActivity activity = GameActivity.instance;
        // Ads must be shown from the UI thread, but the script's calls arrive off it.
        activity.runOnUiThread(() -> {
            if (AdManager.interstitialAd != null) {
                AdManager.interstitialAd.show(activity);
            } else if (AdFlags.videoLoaded) {
                // If neither ad is ready, the call does nothing and the script hears nothing back.
                UnityAds.show(activity, "video", new UnityShowListener());
            }
        });
    }

    /**
     * Called by the game's script: the ready AdMob rewarded ad, else the Unity rewarded video if
     * loaded, else the script hears of the failure at once.
     */
    public static void showRewardedVideo() {
        final GameActivity activity = GameActivity.instance;
        activity.runOnUiThread(() -> {
            if (AdManager.rewardedReady && AdManager.rewardedAd != null) {
                // The reward callback only records the reward in AdManager.rewardGranted; nothing
                // here reports success to the script.
                AdManager.rewardedAd.show(activity, reward -> AdManager.rewardGranted = true);
            } else if (AdFlags.rewardedLoaded) {
                UnityAds.show(activity, "rewardedVideo", new UnityShowListener());
            } else {
                // Reports at once, so the script is never left waiting when nothing is loaded.
                AdonFailure();
            }
        });
    }

    public static void AdonSuccess() {
        // evalString must run on the GL thread, where the script engine lives. The string calls
        // the script's global function by name.
        GameActivity.instance.runOnGLThread(() -> Cocos2dxJavascriptJavaBridge.evalString("AdonSuccess()"));
    }

    public static void AdonFailure() {
        GameActivity.instance.runOnGLThread(() -> Cocos2dxJavascriptJavaBridge.evalString("AdonFailure()"));
    }
}
