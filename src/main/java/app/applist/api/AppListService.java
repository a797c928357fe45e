/*
 * Retrofit interface for one GET of applist.json, relative to the base address, answered as raw
 * JSON.
 */
package app.applist.api;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.GET;

public interface AppListService {
    @GET("applist.json")
    Call<JsonObject> getAppList();
}
