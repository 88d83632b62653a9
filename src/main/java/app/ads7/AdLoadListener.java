/*
 * Declares a single no-argument callback, onAdLoaded, for implementers to handle.
 */
package app.ads7;

public interface AdLoadListener {
    void onAdLoaded();
}
