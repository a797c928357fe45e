/*
 * Robolectric tests of the start screen, with a local MockWebServer serving the promo server's
 * answers. Each test points ApiConfig.baseUrl at a fresh server before launching and shuts the
 * server down afterwards. Responses are queued before launch because the activity fetches as it
 * starts. The tests cover a good list, a server error or unreadable body, an offline start, and
 * the buttons and Back. Static state such as AppPreferences and DialogHolder carries across
 * launches, so the assertions rely on each launch overwriting it.
 */
package com.valvarex.happybrand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import androidx.recyclerview.widget.RecyclerView;

import com.valvarex.happybrand.Applist.AppListStartActivity;

import app.applist.api.ApiConfig;
import app.dialog.DialogHolder;
import app.util.AppPreferences;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppListStartActivityTest {
    /**
     * A sample body with all five settings and two apps; the icon links point at loopback port 1,
     * so no outside host is contacted.
     */
    private static final String APP_LIST = "{\"MoreApp\":\"https://more.test/\",\"PrivacyPolicy\":\"https://privacy.test/\","
            + "\"ADMOBAppId\":\"app-id\",\"ADMOBInterId\":\"inter-id\",\"ADMOBRewardId\":\"reward-id\",\"apps\":["
            + "{\"game_name\":\"Chess\",\"game_package\":\"com.example.chess\",\"app_icon_link\":\"http://127.0.0.1:1/c.png\"},"
            + "{\"game_name\":\"Golf\",\"game_package\":\"com.example.golf\",\"app_icon_link\":\"http://127.0.0.1:1/g.png\"}]}";

    private final Application app = RuntimeEnvironment.getApplication();
    private final MockWebServer server = new MockWebServer();

    @Before
    public void pointAtServer() throws Exception {
        server.start();
        // server.url("/") ends in a slash, as Retrofit's base address needs.
        ApiConfig.baseUrl = server.url("/").toString();
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    private AppListStartActivity launch() {
        // setup drives create, start and resume, so the fetch has begun and the loading dialog is
        // showing before this returns.
        return Robolectric.buildActivity(AppListStartActivity.class).setup().get();
    }

    /**
     * Each call consumes one started intent, so the calls must follow the order of the starts. It
     * returns the class name for explicit intents and the address for view intents.
     */
    private String nextStarted() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getDataString();
    }

    @Test
    public void onlineStoresTheSettingsAndListsTheApps() throws Exception {
        server.enqueue(new MockResponse().setBody(APP_LIST));
        AppListStartActivity activity = launch();
        // The dialog is shown synchronously during launch, before the response arrives.
        assertSame(DialogHolder.loadingDialog, ShadowDialog.getLatestDialog());
        // Waits for the dismissal, which AppListCallback does last, so the preferences and the
        // adapter are set by then.
        Idle.until(() -> !DialogHolder.loadingDialog.isShowing());

        // takeRequest returns the launch's request and shows that the path resolves against the
        // base address.
        assertEquals("/applist.json", server.takeRequest().getPath());
        assertEquals("https://privacy.test/", AppPreferences.preferences.getString("PrivacyPolicy", ""));
        assertEquals("reward-id", AppPreferences.preferences.getString("ADMOBRewardId", ""));
        RecyclerView list = activity.findViewById(R.id.rvAppList);
        assertEquals(2, list.getAdapter().getItemCount());
        // Measuring and laying out creates the child views that performClick needs; child 1 is
        // Golf.
        list.measure(0, 0);
        list.layout(0, 0, 300, 300);
        list.getChildAt(1).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.golf", nextStarted());
    }

    @Test
    public void aServerErrorOrUnreadableBodyDismissesTheDialogAndSaysSo() throws Exception {
        // Both a 500 and an unparsable body must end in the same toast and a hidden dialog. The
        // toast is reset each round so that the earlier one is not read.
        for (MockResponse response : new MockResponse[] {new MockResponse().setResponseCode(500), new MockResponse().setBody("<html>")}) {
            ShadowToast.reset();
            server.enqueue(response);
            launch();
            Idle.until(() -> !DialogHolder.loadingDialog.isShowing());
            assertEquals("Could not load the app list", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void offlineKeepsSavedSettingsFillsMissingOnesAndOpensTheGame() {
        // With no active network, the activity skips the fetch.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // A saved MoreApp and an empty PrivacyPolicy set up the case where saved values are kept
        // and missing ones are filled.
        AppPreferences.editor.putString("MoreApp", "https://saved.test/").putString("PrivacyPolicy", "").commit();
        launch();
        assertEquals("https://saved.test/", AppPreferences.preferences.getString("MoreApp", ""));
        // An empty saved value counts as missing and is replaced by the bundled string resource.
        assertEquals(app.getString(R.string.privacy_policy), AppPreferences.preferences.getString("PrivacyPolicy", ""));
        assertEquals(GameActivity.class.getName(), nextStarted());
        // The zero count proves that no request reached the server while offline.
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void buttonsAndBackOpenTheirScreens() {
        server.enqueue(new MockResponse().setBody(APP_LIST));
        AppListStartActivity activity = launch();
        // Each click starts one activity, and nextStarted reads them back in order.
        activity.findViewById(R.id.llStart).performClick();
        assertEquals(GameActivity.class.getName(), nextStarted());
        activity.findViewById(R.id.llExit).performClick();
        assertEquals(ExitpageSearchAppActivity.class.getName(), nextStarted());
        activity.findViewById(R.id.llRateUs).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.valvarex.happybrand", nextStarted());
        // Back shows a toast, starts the game and finishes the screen.
        activity.onBackPressed();
        assertEquals("Let's GO...", ShadowToast.getTextOfLatestToast());
        assertEquals(GameActivity.class.getName(), nextStarted());
        assertTrue(activity.isFinishing());
    }
}
