/*
 * Maps two system broadcasts onto the SDK's pause and resume; every other action is ignored.
 */
package com.valvarex.happybrand;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tellabex.aiwan.sdk.SdkManager;

/**
 * Registered by GameActivity: the screen going off pauses the SDK and unlocking resumes it; the
 * screen coming on alone, still locked, changes nothing.
 */
public final class ScreenReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // The constant comes first, so a null action compares false instead of throwing.
        if ("android.intent.action.SCREEN_OFF".equals(action)) {
            SdkManager.pause();
        } else if ("android.intent.action.USER_PRESENT".equals(action)) {
            SdkManager.resume();
        }
    }
}
