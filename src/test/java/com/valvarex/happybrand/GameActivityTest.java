/*
 * Robolectric tests that open GameActivity against the ad, engine and push stubs, then check which
 * ads load, what each show leaves in AdManager and AdFlags, which script reaches the game and how
 * long Unity waits before it reloads. Each test starts from launch(), which resets the static ad
 * state that all tests share and builds a fresh activity. The game's reply is read back from the
 * log, because the bridge stub logs each script under its own tag. Reload delays are checked by
 * moving the main looper's clock forward by hand.
 */
package com.valvarex.happybrand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.tellabex.aiwan.sdk.SdkManager;
import com.unity3d.ads.UnityAds;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import app.ads.AdManager;
import app.ads.FullScreenCallback;
import app.ads.RewardedDismissCallback;
import app.ads.RewardedLoadCallback;
import app.ads.UnityShowListener;

import mediation.AdCallback;
import mediation.AdHolder;
import mediation.InterstitialWrapper;
import mediation.RewardedWrapper;

import adapter.InterstitialController;
import adapter.RewardedController;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLog;

import unity.AdFlags;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
    private GameActivity activity;

    /** Sets the ad state back and opens the game screen with these AdMob unit ids. */
    private void launch(String interstitialId, String rewardedId) {
        // The AdManager and AdFlags fields are static and outlive a test, so they are reset before
        // each launch; without this a test would see ads that an earlier test loaded.
        AdManager.adsInitialized = false;
        AdManager.interstitialAd = null;
        AdManager.rewardedAd = null;
        AdManager.rewardedReady = false;
        AdManager.rewardedIndex = 0;
        // Only slot 0 of each unit id list is replaced. The stub loads fail for an empty id and
        // succeed for any other, so the ids chosen here decide whether AdMob loads succeed.
        AdManager.interstitialUnitIds.set(0, interstitialId);
        AdManager.rewardedUnitIds.set(0, rewardedId);
        AdFlags.videoLoaded = false;
        AdFlags.rewardedLoaded = false;
        // setup() runs the lifecycle up to a visible, resumed activity. The stubs answer at once,
        // so the ads expected to load on start are already in place when launch returns.
        activity = Robolectric.buildActivity(GameActivity.class).setup().get();
    }

    /**
     * Returns the message of the newest entry under the bridge's tag, which is the last script
     * sent to the game. Returns null when nothing has been sent since the log was reset.
     */
    private static String lastScript() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge");
        return logs.isEmpty() ? null : logs.get(logs.size() - 1).msg;
    }

    @Before
    public void open() {
        launch("inter-id", "reward-id");
    }

    @Test
    public void createShowsTheGlViewHidesTheSystemUiAndListensToTheScreen() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The first child of the content view is expected to be the cocos2d-x GL view that
        // onCreateView() returns.
        assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
        // Compares the whole flag value, so the activity must set exactly these system UI flags;
        // adding or dropping any flag fails the test.
        assertEquals(4102, activity.getWindow().getDecorView().getSystemUiVisibility());
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES,
                activity.getWindow().getAttributes().layoutInDisplayCutoutMode);
        // Gathers the actions of every registered ScreenReceiver into a set. The receivers must
        // cover exactly screen on, screen off and user present, and duplicate registrations
        // collapse in the set.
        Set<String> actions = new HashSet<>();
        for (ShadowApplication.Wrapper wrapper
                : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            if (wrapper.getBroadcastReceiver() instanceof ScreenReceiver) {
                wrapper.getIntentFilter().actionsIterator().forEachRemaining(actions::add);
            }
        }
        assertEquals(Set.of("android.intent.action.SCREEN_ON", "android.intent.action.SCREEN_OFF",
                "android.intent.action.USER_PRESENT"), actions);
    }

    @Test
    public void startLoadsEveryAdAndAnEmptyIdLoadsNone() {
        // The launch in open() used non-empty ids, which the stubs load at once, so both AdMob ads
        // and both Unity flags are expected to be set.
        assertNotNull(AdManager.interstitialAd);
        assertTrue(AdManager.rewardedReady);
        assertTrue(AdFlags.videoLoaded && AdFlags.rewardedLoaded);

        // With empty ids every AdMob load fails in the stub, so no interstitial is held and
        // neither AdMob flag is set; the Unity flags are not checked here.
        launch("", "");
        assertNull(AdManager.interstitialAd);
        assertFalse(AdManager.interstitialLoaded || AdManager.rewardedReady);
    }

    @Test
    public void interstitialShowsThenTheNextLoadsAndAFailedShowDropsIt() {
        // Keeps the ad from before the show. The stub plays it through to dismissal at once, so a
        // different, non-null ad afterwards shows that the dismissal loaded the next one.
        InterstitialAd shown = AdManager.interstitialAd;
        SdkManager.showInterstitial();
        assertNotNull(AdManager.interstitialAd);
        assertNotSame(shown, AdManager.interstitialAd);

        // A kind-0 callback with a null owner that reports a failed show is expected to clear the
        // held interstitial.
        new FullScreenCallback(null, 0).onAdFailedToShowFullScreenContent(new AdError(0, "not ready", "test"));
        assertNull(AdManager.interstitialAd);
    }

    @Test
    public void rewardedTellsTheGameItsOutcome() {
        // The stub rewarded show grants the reward and then closes. The game must be told of
        // success, and a new rewarded ad must be ready afterwards.
        RewardedAd shown = AdManager.rewardedAd;
        SdkManager.showRewardedVideo();
        assertEquals("AdonSuccess()", lastScript());
        assertNotSame(shown, AdManager.rewardedAd);
        assertTrue(AdManager.rewardedReady);

        new RewardedDismissCallback().onAdDismissedFullScreenContent(); // closed before the reward
        assertEquals("AdonFailure()", lastScript());

        // Clears the log so the next check sees only this show's script. With neither the AdMob
        // nor the Unity rewarded ad ready, the show must report failure.
        ShadowLog.reset();
        AdManager.rewardedReady = false;
        AdFlags.rewardedLoaded = false;
        SdkManager.showRewardedVideo();
        assertEquals("AdonFailure()", lastScript());
    }

    @Test
    public void unityStandsInWhenAdMobHasNothingAndReloads() {
        // With no AdMob interstitial the show falls back to Unity. An interstitial sends no script
        // to the game, and the Unity video must reload after exactly 2000 ms.
        AdManager.interstitialAd = null;
        SdkManager.showInterstitial();
        assertReloadsAfter(2000, () -> AdFlags.videoLoaded, () -> AdFlags.videoLoaded = false);
        assertNull(lastScript());

        // The rewarded fallback to Unity reports success because the Unity stub always completes a
        // show; it then reloads after 2000 ms.
        AdManager.rewardedReady = false;
        SdkManager.showRewardedVideo();
        assertEquals("AdonSuccess()", lastScript());
        assertReloadsAfter(2000, () -> AdFlags.rewardedLoaded, () -> AdFlags.rewardedLoaded = false);

        // A failed Unity rewarded show must report failure and retry the load only after 15000 ms.
        new UnityShowListener().onUnityAdsShowFailure("rewardedVideo", UnityAds.UnityAdsShowError.NOT_READY, "");
        assertEquals("AdonFailure()", lastScript());
        assertReloadsAfter(15000, () -> AdFlags.rewardedLoaded, () -> AdFlags.rewardedLoaded = false);
    }

    /**
     * Clears the flag, then checks that it is still unset 1 ms before the delay and set exactly at
     * it, so a reload that comes sooner or later fails. For 2000, the looper runs 1999 ms and the
     * flag must be false, then runs 1 ms more and the flag must be true.
     */
    private static void assertReloadsAfter(long millis, BooleanSupplier loaded, Runnable unload) {
        unload.run();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis - 1));
        assertFalse(loaded.getAsBoolean());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(loaded.getAsBoolean());
    }

    @Test
    public void rewardedIndexStaysOnTheLastId() {
        // Every load succeeds with these ids, so two more loads after the one at launch must leave
        // the index at 0 and a rewarded ad ready.
        AdManager.loadRewardedAd();
        AdManager.loadRewardedAd();
        assertEquals(0, AdManager.rewardedIndex);
        assertTrue(AdManager.rewardedReady);
    }

    @Test
    public void callbackKindsReachTheirOwnersAdCallback() {
        List<String> events = new ArrayList<>();
        // Records each AdCallback event by name, so the order of forwarded calls can be compared
        // as one string.
        AdCallback recorder = new AdCallback() {
            public void onAdLoaded() { events.add("loaded"); }
            public void onAdFailedToLoad(int code, String message) { events.add("failedToLoad"); }
            public void onAdOpened() { events.add("opened"); }
            public void onAdImpression() { events.add("impression"); }
            public void onAdClicked() { events.add("clicked"); }
            public void onAdClosed() { events.add("closed"); }
            public void onAdFailedToShow(int code, String message) { events.add("failedToShow"); }
        };
        InterstitialWrapper interstitialWrapper = new InterstitialWrapper();
        RewardedWrapper rewardedWrapper = new RewardedWrapper();
        InterstitialController interstitialController = new InterstitialController();
        RewardedController rewardedController = new RewardedController();
        interstitialWrapper.adCallback = rewardedWrapper.adCallback = interstitialController.adCallback = rewardedController.adCallback = recorder;
        Object[] owners = {interstitialWrapper, rewardedWrapper, interstitialController, rewardedController};
        // Kind k is paired with owners[k - 1], and every kind receives the same five calls in the
        // same order.
        for (int kind = 1; kind <= 4; kind++) {
            FullScreenCallback callback = new FullScreenCallback(owners[kind - 1], kind);
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
            callback.onAdClicked();
            callback.onAdDismissedFullScreenContent();
            callback.onAdFailedToShowFullScreenContent(new AdError(1, "x", "test"));
        }
        // For each kind: showed gives opened, impression gives impression, dismissed gives closed,
        // and a failed show gives failedToShow. Clicks are forwarded only for kinds 3 and 4, the
        // two controllers.
        assertEquals("[opened, impression, closed, failedToShow, opened, impression, closed, failedToShow, "
                + "opened, impression, clicked, closed, failedToShow, opened, impression, clicked, closed, failedToShow]",
                events.toString());

        events.clear();
        // The wrapper needs a holder and a listener so that a successful load has somewhere to
        // store the ad and someone to notify.
        rewardedWrapper.adHolder = new AdHolder();
        rewardedWrapper.loadListener = () -> events.add("listener");
        // The first load succeeds and must store the ad, then call the callback and then the
        // wrapper's listener, in that order. The second load's empty id fails, and the failure
        // must reach onAdFailedToLoad through the controller's callback.
        RewardedAd.load(activity, "reward-id", null, new RewardedLoadCallback(rewardedWrapper, 1));
        RewardedAd.load(activity, "", null, new RewardedLoadCallback(rewardedController, 2));
        assertNotNull(rewardedWrapper.adHolder.ad);
        assertEquals("[loaded, listener, failedToLoad]", events.toString());
    }
}
