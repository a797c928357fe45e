// Stand-in for the cocos2d-x engine's script bridge: the game's script does not run here, so the
// script that would be evaluated is logged instead.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static int evalString(String script) {
        Log.i("Cocos2dxJavascriptJavaBridge", script);
        return 0;
    }
}
