/*
 * Static flags that start false; SdkManager reads them to pick a Unity placement.
 */
package unity;

import app.ads.UnityLoadListener;

/**
 * Which Unity placements are loaded, and the one listener all Unity loads report to.
 */
public abstract class AdFlags {
    public static boolean videoLoaded;
    public static boolean rewardedLoaded;
    /**
     * Created once, when the class loads, and shared by every load.
     */
    public static final UnityLoadListener loadListener = new UnityLoadListener();
}
