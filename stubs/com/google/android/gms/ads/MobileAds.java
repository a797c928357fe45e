// Stand-in for Google Mobile Ads (the ad service is not part of this project): only the members
// the app calls. A load with an empty unit id fails; any other load delivers an ad at once, and a
// shown ad plays as a user who watches it to the end and closes it.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Calls back at once and synchronously; the real SDK reports completion asynchronously.
        listener.onInitializationComplete(new InitializationStatus() {
        });
    }
}
