/*
 * A static helper that sets one layout parameter on a window's attributes.
 */
package app.window;

import android.view.WindowManager;

public abstract class WindowAttributesCompat {
    /**
     * Lays the window into the display cutout on the short edges. Needs API 28.
     */
    public static void applyCutoutMode(WindowManager.LayoutParams lp) {
        // This only changes the params object; the caller must still apply it to the window before
        // it takes effect.
        lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
