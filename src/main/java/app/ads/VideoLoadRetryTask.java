/*
 * Clears the video-loaded flag and requests a new Unity Ads load of the video placement after a
 * completed show.
 */
package app.ads;

import com.unity3d.ads.UnityAds;

import unity.AdFlags;

public final class VideoLoadRetryTask implements Runnable {
   @Override
   public final void run() {
      AdFlags.videoLoaded = false;
      UnityAds.load("video", AdFlags.loadListener);
   }
}
