/*
 * Robolectric tests of the exit page. They cover the online fetch through a MockWebServer, failed
 * fetches, the bundled offline games and search, the links and Back, the storage permission path,
 * and the update and other dialogs. For the offline case, launch clears both mobile and wifi
 * network info, so the activity shows its bundled asset and never contacts ApiUrls.THEMES_URL.
 * State carries across launches within one test, including AppPreferences values, the ALLOWED
 * preference and the queue of started activities, and the permission test depends on that to reach
 * its second step.
 */
package com.valvarex.happybrand;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppPreferences;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ExitpageSearchAppActivityTest {
    /**
     * The two storage permissions the activity requests, in request order.
     */
    private static final String[] STORAGE = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private final Application app = RuntimeEnvironment.getApplication();

    private ExitpageSearchAppActivity launch(boolean online) {
        // Online keeps the default network state untouched.
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (!online) {
            // Clears both types, so neither one reports a connection.
            shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
            shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        }
        return Robolectric.buildActivity(ExitpageSearchAppActivity.class).setup().get();
    }

    private String nextStarted() {
        // Each call consumes one started intent; it returns the class name for explicit intents
        // and the address for view intents.
        Intent intent = shadowOf(app).getNextStartedActivity();
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getDataString();
    }

    private static RecyclerView grid(ExitpageSearchAppActivity activity) {
        RecyclerView grid = activity.findViewById(R.id.recycleview1);
        // Measuring and laying out makes the grid create its child rows, which the assertions read
        // by index.
        grid.measure(0, 0);
        grid.layout(0, 0, 500, 500);
        return grid;
    }

    @Test
    public void onlineTheServersGamesFillTheGrid() throws Exception {
        MockWebServer server = new MockWebServer();
        // One game under themes with response_code 200, the shape that showThemes accepts.
        server.enqueue(new MockResponse().setBody("{\"response_code\":200,\"themes\":["
                + "{\"game_name\":\"Snake\",\"game_package\":\"com.example.snake\",\"app_icon_link\":\"http://127.0.0.1:1/s.png\"}]}"));
        server.start();
        // The full address, file included, because ApiUrls holds a complete URL.
        ApiUrls.THEMES_URL = server.url("/themes.json").toString();
        ExitpageSearchAppActivity activity = launch(true);
        // The adapter exists only once the response has been parsed.
        Idle.until(() -> activity.themeAdapter != null);
        // Shut down after the list arrives; the icon at loopback port 1 is a separate host.
        server.shutdown();

        assertEquals(View.GONE, activity.findViewById(R.id.progress_bar1).getVisibility());
        RecyclerView grid = grid(activity);
        assertEquals("Snake", ((TextView) grid.getChildAt(0).findViewById(R.id.tvName)).getText());
        // The icon request fails, so the default image stays.
        assertEquals(R.drawable.placeholder, // the icon's server is not there
                shadowOf(((ImageView) grid.getChildAt(0).findViewById(R.id.ivIcon)).getDrawable()).getCreatedFromResId());
        grid.getChildAt(0).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.snake", nextStarted());
    }

    @Test
    public void aFailedFetchOrNon200CodeSaysSoAndKeepsTheSpinner() throws Exception {
        MockWebServer server = new MockWebServer();
        // Volley treats a 500 as an error, so the error listener's toast is what ends the wait.
        server.enqueue(new MockResponse().setResponseCode(500));
        server.start();
        ApiUrls.THEMES_URL = server.url("/themes.json").toString();
        ExitpageSearchAppActivity activity = launch(true);
        Idle.until(() -> ShadowToast.getTextOfLatestToast() != null);
        server.shutdown();
        assertEquals("Failed to fetch data!", ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        // Calling showThemes directly tests the code check without a server: 404 gives the same
        // toast, leaves the spinner up and creates no adapter.
        activity.showThemes("{\"response_code\":404,\"themes\":[]}");
        assertEquals("Failed to fetch data!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progress_bar1).getVisibility());
        assertEquals(null, activity.themeAdapter);
    }

    @Test
    public void offlineTheBundledGamesShowAndSearchFiltersThemByName() {
        // Offline, the activity shows its bundled asset, which holds three games.
        ExitpageSearchAppActivity activity = launch(false);
        assertEquals(3, activity.themeAdapter.getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.progress_bar1).getVisibility());

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.search).getActionView();
        // With submit false, setQuery fires only onQueryTextChange. Upper-case RACING still
        // matches Car Racing because the filter lowers both sides.
        search.setQuery("RACING", false);
        assertEquals(1, activity.themeAdapter.getItemCount());
        assertEquals("Car Racing", ((TextView) grid(activity).getChildAt(0).findViewById(R.id.tvName)).getText());
        // An empty query restores all three games.
        search.setQuery("", false);
        assertEquals(3, activity.themeAdapter.getItemCount());
    }

    @Test
    public void linksSkipAndBackLeadOut() {
        // Saved before launch, because the privacy listener reads the address at construction.
        AppPreferences.editor.putString("PrivacyPolicy", "https://privacy.test/").commit();
        ExitpageSearchAppActivity activity = launch(false);
        activity.findViewById(R.id.tvPrivacyPolicy).performClick();
        assertEquals("https://privacy.test/", nextStarted());
        // Back from the exit page starts the game.
        activity.onBackPressed();
        assertEquals(GameActivity.class.getName(), nextStarted());

        // A second launch gives Skip an activity of its own.
        activity = launch(false);
        // Skip calls finishAffinity, which marks the activity as finishing.
        activity.findViewById(R.id.skip).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aDenialWithoutRationaleLeadsToTheSettingsDialog() {
        ExitpageSearchAppActivity activity = launch(false);
        // The first launch asks for both storage permissions.
        assertArrayEquals(STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        // Denying both, with -1 for denied, sets the ALLOWED preference that the next launch
        // reads.
        activity.onRequestPermissionsResult(100, STORAGE, new int[] {-1, -1});
        assertTrue(ExitpageSearchAppActivity.getBooleanPref(activity, "ALLOWED"));

        // The second launch reads ALLOWED and shows the settings dialog.
        launch(false);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idles the main looper so the work posted by the click runs before the intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:com.valvarex.happybrand", settings.getDataString());
        // The negative button only closes the dialog.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void updateAndOtherDialogsCloseOnlyThroughTheirButtons() {
        // Saved first, because OtherMoreAppsClickListener reads MoreApp at construction.
        AppPreferences.editor.putString("MoreApp", "https://more.test/").commit();
        ExitpageSearchAppActivity activity = launch(false);
        String store = "https://play.google.com/store/apps/details?id=com.valvarex.happybrand";
        // Each row holds the message, the address the yes button opens, and the address the
        // more-apps button opens. Update's yes opens this app's store page, while the other
        // dialog's yes opens the address it was shown with.
        String[][] expected = {{"New version", store, "https://update.test/"}, {"Try this", "https://other.test/", "https://more.test/"}};
        for (String[] texts : expected) {
            if (texts[0].equals("New version")) {
                activity.showUpdateDialog(texts[0], "https://update.test/");
            } else {
                activity.showOtherDialog(texts[0], "https://other.test/");
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals(texts[0], ((TextView) dialog.findViewById(R.id.message)).getText());
            // Neither dialog is cancelable, so only its buttons close it.
            assertFalse(shadowOf(dialog).isCancelable());
            dialog.findViewById(R.id.dialogButtonyes).performClick();
            assertEquals(texts[1], nextStarted());
            // The update dialog's more-apps button opens the update address, while the other
            // dialog's opens the saved MoreApp.
            dialog.findViewById(R.id.btnMoreApp).performClick();
            assertEquals(texts[2], nextStarted());
            // No closes the dialog in both cases.
            dialog.findViewById(R.id.dialogButton_no).performClick();
            assertFalse(dialog.isShowing());
        }
    }
}
