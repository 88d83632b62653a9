/*
 * Handles one ad load result using two flags that callers may share with other listeners.
 */
package app.ads5

import app.ads.AdLoadListener
import app.ads6.AdManager
import app.tracking.EventTracker
import kotlin.jvm.internal.Ref

class AdLoadCallback(
    val tag: String,
    val loadedFlag: Ref.BooleanRef,
    val onLoadedCallback: () -> Unit,
    val failedFlag: Ref.BooleanRef,
    val onFailedCallback: () -> Unit,
    type: Int
) : AdLoadListener {

    override fun onAdFailed(errorType: String, errorMessage: String) {
        // The first failure only sets failedFlag; a later failure with nothing loaded calls
        // onFailedCallback.
        if (failedFlag.element && !loadedFlag.element) {
            onFailedCallback()
        } else {
            failedFlag.element = true
        }
        EventTracker.incrementCounter(2223, tag)
    }

    override fun onAdLoaded() {
        val splashIds = AdManager.pendingSplashIds
        if (!splashIds.contains(tag)) {
            splashIds.add(tag)
        }
        // Only the first load calls onLoadedCallback, though each load adds the tag to
        // pendingSplashIds if it is absent.
        if (!loadedFlag.element) {
            loadedFlag.element = true
            onLoadedCallback()
        }
    }
}
