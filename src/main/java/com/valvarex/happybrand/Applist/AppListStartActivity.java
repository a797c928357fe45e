/*
 * Start screen for the app list. Online, it shows a shared loading dialog, requests the app list
 * through Retrofit, and records this activity in HolderRegistry. Offline, it fills default MoreApp
 * and PrivacyPolicy preferences from string resources and goes straight to GameActivity. Back
 * always leads into GameActivity.
 */
package com.valvarex.happybrand.Applist;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.applist.api.ApiConfig;
import app.applist.api.AppListService;
import app.applist.callback.AppListCallback;
import app.applist.click.AppListClickListener;
import app.applist.dialog.LoadingDialog;
import app.dialog.DialogHolder;
import app.state.PayloadHolder;
import app.state.HolderRegistry;
import app.util.AppPreferences;

import com.valvarex.happybrand.GameActivity;
import com.valvarex.happybrand.MyApplication;
import com.valvarex.happybrand.R;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AppListStartActivity extends AppCompatActivity {

    @Override
    public final void onBackPressed() {
        // Back opens GameActivity and finishes this screen before the default back handling runs.
        Toast.makeText(AppListStartActivity.this, "Let's GO...", Toast.LENGTH_SHORT).show();
        Intent goOn = new Intent(AppListStartActivity.this, GameActivity.class);
        startActivity(goOn);
        this.finish();
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_list_start);

        RecyclerView rvAppList = findViewById(R.id.rvAppList);

        Call call;

        // Connectivity is read through the application instance's system service, not this
        // activity.
        NetworkInfo activeNetwork =
                ((ConnectivityManager) MyApplication.instance.getSystemService("connectivity")).getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
        if (isConnected) {

            // DialogHolder.loadingDialog is a static shared slot. Any dialog still showing is
            // dismissed before the slot is overwritten, so it does not stay on screen without a
            // reference.
            if (DialogHolder.loadingDialog != null && DialogHolder.loadingDialog.isShowing()) {
                DialogHolder.loadingDialog.dismiss();
            }
            DialogHolder.loadingDialog = new LoadingDialog(AppListStartActivity.this);
            // Not cancelable, so the user cannot dismiss the dialog with back while the list
            // loads.
            DialogHolder.loadingDialog.setCancelable(false);
            DialogHolder.loadingDialog.show();

            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();

            // At level NONE the interceptor logs nothing about requests or responses.
            interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(interceptor).build();

            AppListService service = new Retrofit.Builder().baseUrl(ApiConfig.baseUrl).addConverterFactory(GsonConverterFactory.create())
                    .client(client).build().create(AppListService.class);
            call = service.getAppList();

            // Connectivity is checked a second time just before sending. If it was lost, the user
            // only sees a toast and the call is never enqueued.
            NetworkInfo networkBeforeSend = ((ConnectivityManager) MyApplication.instance.getSystemService("connectivity")).getActiveNetworkInfo();

            boolean stillConnected = networkBeforeSend != null && networkBeforeSend.isConnected();
            if (!stillConnected) {
                Toast.makeText(MyApplication.instance, "Please Check Your Internet Connection", Toast.LENGTH_SHORT).show();
            } else {
                call.enqueue(new AppListCallback());
            }

            // The holder is replaced whether or not the call was enqueued, and gets this activity
            // with the int 20.
            HolderRegistry.current = new PayloadHolder(AppListStartActivity.this, 20);

        } else {
            // Defaults are written only when the stored value is missing or empty, so values saved
            // earlier are kept. commit() writes synchronously before the activity moves on.
            if (AppPreferences.preferences.getString("MoreApp", "").equals("") || AppPreferences.preferences.getString("MoreApp", "").isEmpty()) {
                AppPreferences.editor.putString("MoreApp", getResources().getString(R.string.more_app));
                AppPreferences.editor.commit();
            }

            if (AppPreferences.preferences.getString("PrivacyPolicy", "").equals("") || AppPreferences.preferences.getString("PrivacyPolicy", "").isEmpty()) {
                AppPreferences.editor.putString("PrivacyPolicy", getResources().getString(R.string.privacy_policy));
                AppPreferences.editor.commit();
            }
            // Offline, the list screen is skipped and the game opens straight away.
            Intent goOn = new Intent(AppListStartActivity.this, GameActivity.class);
            startActivity(goOn);
            this.finish();
        }

        // The listeners are attached in both branches, including after finish() in the offline
        // one. Each button gets its own AppListClickListener, told apart by the int argument.
        findViewById(R.id.llStart).setOnClickListener(new AppListClickListener(this, 0));
        findViewById(R.id.llExit).setOnClickListener(new AppListClickListener(this, 1));
        findViewById(R.id.llRateUs).setOnClickListener(new AppListClickListener(this, 2));
    }

}
