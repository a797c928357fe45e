/*
 * Passes the raw response text straight to the activity, which parses it and checks its
 * response_code; a body with code 404 still arrives here and is rejected there.
 */
package com.valvarex.happybrand;

import com.android.volley.Response;

/**
 * The promo server's games, in the bundled asset's format, fill the exit page's grid.
 */
public class ThemesResponseListener implements Response.Listener<String> {
    private final ExitpageSearchAppActivity activity;

    public ThemesResponseListener(ExitpageSearchAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String json) {
        activity.showThemes(json);
    }
}
