/*
 * A single callback for being told that an ad finished loading.
 */
package app.ads.model;

public interface AdLoadListener {
    void onAdLoaded();
}
