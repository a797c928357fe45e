/*
 * Handles the app list answer on the main thread. It copies five known string settings from the
 * JSON body into the shared preferences, builds the screen's grid from the body's apps array, and
 * then closes the loading dialog. Any failure, whether an empty body or an error from the call,
 * only closes the dialog and shows a toast. It relies on shared statics that must be non-null
 * before an answer arrives: AppPreferences.editor, HolderRegistry.current holding the waiting
 * activity, and DialogHolder.loadingDialog.
 */
package app.applist.callback;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.valvarex.happybrand.MyApplication;
import com.valvarex.happybrand.R;
import com.valvarex.happybrand.ThemeAdapter;
import com.valvarex.happybrand.ThemeItem;
import com.valvarex.happybrand.ThemeItemClickListener;

import java.util.List;

import app.dialog.DialogHolder;
import app.state.HolderRegistry;
import app.util.AppPreferences;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The start screen's answer from the promo server: its settings go into the preferences, where
 * AdIds and the exit page read them, and its apps into the screen's list.
 */
public final class AppListCallback implements Callback<JsonObject> {
    /**
     * Keys are copied under the same names. A key missing from the body leaves its saved value
     * untouched. Values must be JSON primitives for getAsString to read them.
     */
    private static final String[] SETTINGS = {"MoreApp", "PrivacyPolicy", "ADMOBAppId", "ADMOBInterId", "ADMOBRewardId"};

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        // On a device Retrofit answers on the main thread already; posting keeps the screen's work
        // there wherever the answer comes from.
        new Handler(Looper.getMainLooper()).post(() -> {
            // A server error has no body.
            JsonObject body = response.body();
            if (body == null) {
                showFailure();
                return;
            }
            for (String key : SETTINGS) {
                if (body.has(key)) {
                    AppPreferences.editor.putString(key, body.get(key).getAsString());
                }
            }
            // commit writes synchronously on this thread, so readers of the preferences see the
            // new values from here on.
            AppPreferences.editor.commit();

            // The cast requires the registered payload to be the activity that is waiting for the
            // list.
            Activity activity = (Activity) HolderRegistry.current.payload;
            // Gson fills each element through ThemeItem's SerializedName fields. The anonymous
            // TypeToken subclass carries the generic List<ThemeItem> type past erasure.
            List<ThemeItem> apps = new Gson().fromJson(body.get("apps"), new TypeToken<List<ThemeItem>>() {}.getType());
            ThemeAdapter adapter = new ThemeAdapter(activity, apps);
            adapter.setOnItemClickListener(new ThemeItemClickListener(activity));
            ((RecyclerView) activity.findViewById(R.id.rvAppList)).setAdapter(adapter);
            // Dismissal comes last, so anyone waiting for the dialog to hide finds the preferences
            // and the adapter already in place.
            DialogHolder.loadingDialog.dismiss();
        });
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        // Network errors land here, and so do bodies the converter cannot read, as the test with
        // an html body shows. Posting keeps the toast and the dismissal on the main thread.
        new Handler(Looper.getMainLooper()).post(AppListCallback::showFailure);
    }

    private static void showFailure() {
        DialogHolder.loadingDialog.dismiss();
        Toast.makeText(MyApplication.instance, "Could not load the app list", Toast.LENGTH_SHORT).show();
    }
}
