/*
 * A Volley error listener: any failure, from no network to an HTTP error such as 500, ends in the
 * same toast, and the error details are dropped.
 */
package com.valvarex.happybrand;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class ThemesErrorListener implements Response.ErrorListener {
    private final Context context;

    public ThemesErrorListener(Context context) {
        this.context = context;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(context, "Failed to fetch data!", Toast.LENGTH_SHORT).show();
    }
}
