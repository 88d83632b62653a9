/*
 * Listens to one preload: each successful load appends the placement to topAdQueue and sets the
 * shared loaded flag; each failure sets failed and counts an event.
 */
package app.ads6

import app.ads6.AdManager as AdPreloader

import app.ads.AdLoadListener
import app.tracking.EventTracker
import kotlin.jvm.internal.Ref

internal class PreloadListener(
    @JvmField val placement: String,
    @JvmField val loaded: Ref.BooleanRef,
    @JvmField val failed: Ref.BooleanRef,
    mode: Int,
) : AdLoadListener {

    override fun onAdLoaded() {
        AdPreloader.topAdQueue.add(placement)
        if (!loaded.element) {
            loaded.element = true
        }
    }

    override fun onAdFailed(code: String, message: String) {
        // This is false only when failed is already true, so failed ends true after any failure.
        if (!failed.element || loaded.element) {
            failed.element = true
        }
        EventTracker.countEvent(2220, placement)
    }
}
