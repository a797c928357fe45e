/*
 * Cocos2d-x game activity. It keeps a static reference to itself, initializes SdkManager, and
 * listens for screen on, off and unlock broadcasts between onCreate and onDestroy. It reapplies
 * immersive fullscreen on create, pause and resume, and forwards pause and resume to SdkManager.
 */
package com.valvarex.happybrand;

import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import app.window.WindowAttributesCompat;

import com.tellabex.aiwan.sdk.SdkManager;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class GameActivity extends Cocos2dxActivity {

    public static GameActivity instance = null;

    /** Listens to the screen going off and on; registered on create, unregistered on destroy. */
    private ScreenReceiver screenReceiver;

    /**
     * Sticky immersive mode lets a swipe bring the bars back only briefly, which is why the flags
     * are reapplied on every lifecycle change.
     */
    public final void hideSystemUi() {
        // Fullscreen with hidden navigation, immersive sticky
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // The attributes are a copy, so the cutout mode takes effect only once it is passed
            // back to setAttributes.
            final WindowManager.LayoutParams lp = getWindow().getAttributes();
            WindowAttributesCompat.applyCutoutMode(lp);
            getWindow().setAttributes(lp);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // instance is set before SDK setup, so code reached from sdk_init can already find this
        // activity.
        instance = this;
        SdkManager.sdk_init();

        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.SCREEN_ON");
        filter.addAction("android.intent.action.SCREEN_OFF");
        filter.addAction("android.intent.action.USER_PRESENT"); //解锁屏幕广播
        screenReceiver = new ScreenReceiver();
        registerReceiver(screenReceiver, filter);

        hideSystemUi();
    }

    @Override
    public final Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView gLSurfaceView = new Cocos2dxGLSurfaceView(this);
        // Asks for an RGB 5-6-5 surface with no alpha, a 16-bit depth buffer and an 8-bit stencil
        // buffer.
        gLSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        return gLSurfaceView;
    }

    @Override
    public final void onPause() {
        super.onPause();
        SdkManager.pause();
        hideSystemUi();
    }

    @Override
    public final void onResume() {
        // The SDK resumes before the engine's onResume, mirroring onPause, where it pauses after
        // super.
        SdkManager.resume();
        super.onResume();
        hideSystemUi();
    }

    @Override
    public final void onDestroy() {
        // This matches the single registration in onCreate. Unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        unregisterReceiver(screenReceiver);
        super.onDestroy();
    }
}
