/*
 * Exit screen that lists other apps in a five-column grid and asks for storage access. onCreate
 * resets the ExitPageIndexes counters, starts OneSignal, runs the permission flow, creates the
 * three parallel lists and then calls loadThemes. loadThemes sends a Volley request when mobile or
 * Wi-Fi is connected; otherwise it passes the bundled asset to showThemes at once. The permission
 * flow spans two launches: onRequestPermissionsResult stores the "ALLOWED" flag in the
 * "camera_pref" preferences, and the next onCreate reads it to choose the settings dialog. Network
 * results, clicks, search and dialog buttons go to listener objects that are each given this
 * activity.
 */
package com.valvarex.happybrand;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.onesignal.OneSignal;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExitpageSearchAppActivity extends AppCompatActivity {

   @Override
   protected void onPause()
   {
      super.onPause();
   }

   @Override
   protected void onStop()
   {
      super.onStop();
   }

   @Override
   public void onBackPressed() {
      // Back always opens the game and finishes this screen, so it is not left in the back
      // stack.
      startActivity(new Intent(this, GameActivity.class));
      finish();
   }

   /**
    * These three lists run in parallel: showThemes appends to all of them in the same order, so
    * one index refers to the same theme in each. They are never cleared here, so every successful
    * parse adds to their existing entries.
    */
   ArrayList<String> iconLinks;
   ArrayList<String> packageNames;
   ArrayList<String> appNames;
   /**
    * showThemes swaps in a new list before it checks the status, so a non-200 reply leaves this
    * list empty.
    */
   List<ThemeItem> themeList;
   /**
    * After a parse this holds the last theme read; each loop pass replaces it.
    */
   ThemeItem currentTheme;
   RecyclerView recyclerView;
   ProgressBar progressBar;
   ThemeAdapter themeAdapter;
   private LinearLayout adLayout;

   @Override
   protected void onCreate(Bundle savedInstanceState) {

      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_exitpage_searchapp);
      // Both counters go back to 0 each time this screen is created.
      ExitPageIndexes.setPrimaryIndex(0);
      ExitPageIndexes.setSecondaryIndex(0);
      OneSignal.Builder builder = OneSignal.startInit(this);
      // Notifications that arrive while the app is in the foreground still appear as system
      // notifications.
      builder.inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification);
      builder.unsubscribeWhenNotificationsAreDisabled(true);
      builder.init();

      adLayout = findViewById(R.id.lladView);
      // Runtime permissions begin at API 23; below that the whole check is skipped.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
         if (ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            // A true flag means an earlier denial came with no rationale, so the user is sent to
            // Settings instead.
            if (getBooleanPref(this, "ALLOWED")) {
               showPermissionDialog();
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
               if (ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                  if (ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.READ_EXTERNAL_STORAGE") && ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                     ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 100);
                  } else {
                     ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 100);
                  }
               }
            }
         }
      }
      setSupportActionBar(findViewById(R.id.toolbar));
      // The lists must exist before loadThemes, because the offline path runs showThemes at once
      // and appends to them.
      iconLinks = new ArrayList<>();
      appNames = new ArrayList<>();
      packageNames = new ArrayList<>();
      loadThemes();
      // The field is declared below onCreate but assigned here, before any click can reach it.
      this.skipView = findViewById(R.id.skip);
      this.skipView.setOnClickListener(new SkipClickListener(this));

      findViewById(R.id.tvPrivacyPolicy).setOnClickListener(new PrivacyClickListener(this));
   }

   private TextView skipView;

   @Override
   public boolean onCreateOptionsMenu(Menu menu) {
      getMenuInflater().inflate(R.menu.exitpage_menu_main, menu);
      // The search field is the action view of the menu item; setupSearch attaches the query
      // listener.
      setupSearch((SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.search)));
      return true;
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      return super.onOptionsItemSelected(item);
   }

   @Override
   public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      if (requestCode == 100) {
         // Each denied entry is handled on its own. If both permissions are denied and both have a
         // rationale, the same request goes out twice, once per entry.
         for (int index = 0; index < permissions.length; index++) {
            String permission = permissions[index];
            // If the system gives no rationale after a denial, the user has chosen not to be asked
            // again, so "ALLOWED" is set to true. The next onCreate then shows the settings dialog
            // instead of a request the system would silently drop.
            if (grantResults[index] == PackageManager.PERMISSION_DENIED) {
               boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
               if (showRationale) {
                  ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 100);
               } else {
                  setBooleanPref(this, "ALLOWED", true);
               }
            }
         }
      }
   }

   /**
    * The dialog holds no state; each button gets only this activity through its listener.
    */
   private void showPermissionDialog() {
      AlertDialog dialog = new AlertDialog.Builder(this).create();
      dialog.setTitle("Alert");
      dialog.setMessage("App needs to access the required permession.\n" + "-> Settings -> Permessions -> to allow it.");
      dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "DONT ALLOW", new DontAllowClickListener(this));
      dialog.setButton(DialogInterface.BUTTON_POSITIVE, "SETTINGS", new OpenSettingsClickListener(this));
      dialog.show();
   }

   public void loadThemes() {
      recyclerView = findViewById(R.id.recycleview1);
      // The grid uses the application context rather than the activity.
      recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 5));
      progressBar = findViewById(R.id.progress_bar1);

      if (isNetworkConnected()) {
         // Each call builds a new request queue. The listeners run later on the main thread, so
         // the grid fills after loadThemes has returned.
         Volley.newRequestQueue(this).add(new StringRequest(Request.Method.GET, ApiUrls.THEMES_URL, new ThemesResponseListener(this), new ThemesErrorListener(this)));
      } else {
         // Offline: fall back to the bundled asset
         showThemes(readThemesJson());
      }
   }

   /**
    * Fills the grid from the themes JSON, the server's or the bundled asset's.
    */
   public void showThemes(String json) {
      try {
         // Both "response_code" and "themes" are read before the status check. A non-200 reply
         // with no "themes" array therefore throws JSONException into the catch, and the failure
         // toast never shows.
         JSONObject jsonObject = new JSONObject(json);
         int status = jsonObject.getInt("response_code");
         JSONArray jsonArray = jsonObject.getJSONArray("themes");
         themeList = new ArrayList<>();
         // On a non-200 code the spinner is left visible and no adapter is set.
         if (status != 200) {
            progressBar.setVisibility(View.VISIBLE);
            Toast.makeText(this, "Failed to fetch data!", Toast.LENGTH_SHORT).show();
            return;
         }
         LogUtil.log("msg", "Status - SUCCESS");
         // Each theme needs "game_name", "game_package" and "app_icon_link". If the third entry
         // lacks "game_package", getString throws after the name is set. The lists then hold only
         // the first two themes, no adapter is set, and the spinner stays visible.
         for (int index = 0; index != jsonArray.length(); index += 1) {
            JSONObject themeJSON = jsonArray.getJSONObject(index);
            currentTheme = new ThemeItem();
            currentTheme.setGameName(themeJSON.getString("game_name"));
            currentTheme.setGamePackage(themeJSON.getString("game_package"));
            currentTheme.setAppIconLink(themeJSON.getString("app_icon_link"));
            iconLinks.add(themeJSON.getString("app_icon_link"));
            appNames.add(themeJSON.getString("game_name"));
            packageNames.add(themeJSON.getString("game_package"));
            themeList.add(currentTheme);
         }
         // The spinner hides only after every theme has been parsed.
         progressBar.setVisibility(View.GONE);
         // The adapter takes themeList itself, so a later showThemes call builds a new adapter
         // instead of changing this one.
         themeAdapter = new ThemeAdapter(getApplicationContext(), themeList);
         recyclerView.setAdapter(themeAdapter);
         // The click listener is set after setAdapter, on the adapter now attached to the grid.
         themeAdapter.setOnItemClickListener(new ThemeItemClickListener(this));
      } catch (JSONException e) {
         e.printStackTrace();
      }
   }

   /**
    * Reads the whole asset in one go, using available() as the buffer size, and decodes it as
    * UTF-8. It returns null on IOException, and that null is then passed to showThemes.
    */
   public String readThemesJson() {
      try {
         InputStream is = getAssets().open("exit_json/exitpage1.json");
         byte[] buffer = new byte[is.available()];
         is.read(buffer);
         is.close();
         return new String(buffer, "UTF-8");
      } catch (IOException ex) {
         ex.printStackTrace();
         return null;
      }
   }

   public static void openAppSettings(Activity activity) {
      // A null activity makes the call a no-op, so no intent is built.
      if (activity == null) {
         return;
      }
      Intent i = new Intent();
      i.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
      i.addCategory("android.intent.category.DEFAULT");
      // The "package:" scheme with this app's own package name opens this app's detail page in
      // Settings.
      i.setData(Uri.parse("package:" + activity.getPackageName()));
      // Settings opens in its own task and leaves no entry behind when the user returns.
      i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
      i.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
      activity.startActivity(i);
   }

   public static void openUrl(Activity activity, String url) {
      // startActivity throws ActivityNotFoundException when no installed app handles the URI, and
      // the exception reaches the caller.
      activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
   }

   public static void openStorePage(Activity activity, String packageName) {
      // The package name is appended as the id query value with no encoding, so callers pass a
      // bare package name.
      openUrl(activity, "https://play.google.com/store/apps/details?id=" + packageName);
   }

   public static void setBooleanPref(Context context, String key, Boolean value) {
      // The getter and setter must name the same "camera_pref" file. commit writes synchronously,
      // so the flag is stored before the method returns.
      SharedPreferences.Editor prefsPrivateEditor = context.getSharedPreferences("camera_pref", Context.MODE_PRIVATE).edit();
      prefsPrivateEditor.putBoolean(key, value);
      prefsPrivateEditor.commit();
   }

   public static Boolean getBooleanPref(Context context, String key) {
      // A missing key reads as false, so "ALLOWED" stays false until onRequestPermissionsResult
      // stores true.
      return context.getSharedPreferences("camera_pref", Context.MODE_PRIVATE).getBoolean(key, false);
   }

   private void setupSearch(SearchView searchView) {
      searchView.setOnQueryTextListener(new SearchQueryListener(this));
   }

   @SuppressLint("MissingPermission")
   public boolean isNetworkConnected() {
      // "connectivity" is the value of Context.CONNECTIVITY_SERVICE. getNetworkInfo returns null
      // for a type the device lacks, which the null checks below cover.
      ConnectivityManager cm = (ConnectivityManager) getSystemService("connectivity");
      // Only mobile and Wi-Fi are checked. Any other connected network counts as offline and loads
      // the bundled asset.
      NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
      NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
      if ((mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED) || (wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED)) {
         return true;
      }
      return false;
   }

   /**
    * The dialog cannot be cancelled, so back and outside taps leave it open and only its buttons
    * act. The "more" button gets the url, the "yes" button gets only the activity, and only the
    * "no" button is given the dialog.
    */
   public void showUpdateDialog(String title, String url) {
      final Dialog dialog = new Dialog(this, R.style.Theme_IAPTheme);
      dialog.setContentView(R.layout.dialogbox_update);
      dialog.setCancelable(false);
      ((TextView) dialog.findViewById(R.id.message)).setText(title);
      Button dialogButton_no = dialog.findViewById(R.id.dialogButton_no);
      dialog.findViewById(R.id.btnMoreApp).setOnClickListener(new UpdateMoreAppsClickListener(this, url));
      dialog.findViewById(R.id.dialogButtonyes).setOnClickListener(new UpdateYesClickListener(this));
      dialogButton_no.setOnClickListener(new UpdateNoClickListener(this, dialog));
      dialog.show();
   }

   /**
    * Same layout pattern as showUpdateDialog, but here the "yes" button gets the url and the
    * "more" button does not. It also cannot be cancelled, and only the "no" button holds the
    * dialog.
    */
   public void showOtherDialog(String message, String url) {
      final Dialog dialog = new Dialog(this, R.style.Theme_IAPTheme);
      dialog.setContentView(R.layout.dialogbox_other);
      dialog.setCancelable(false);
      ((TextView) dialog.findViewById(R.id.message)).setText(message);
      Button dialogButton_no = dialog.findViewById(R.id.dialogButton_no);
      dialog.findViewById(R.id.btnMoreApp).setOnClickListener(new OtherMoreAppsClickListener(this));
      dialog.findViewById(R.id.dialogButtonyes).setOnClickListener(new OtherYesClickListener(this, url));
      dialogButton_no.setOnClickListener(new OtherNoClickListener(this, dialog));
      dialog.show();
   }
}
