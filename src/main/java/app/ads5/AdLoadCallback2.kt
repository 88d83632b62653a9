/*
 * Listener for one ad unit's load result that shares its loaded and failed flags with sibling
 * listeners. On load it records adId in AdManager.pendingSplashIds and runs onLoaded only once per
 * shared flag. On failure it runs onFailed only after an earlier failure, and only while nothing
 * has loaded.
 */
package app.ads5

import app.ads.AdLoadListener
import app.ads6.AdManager
import app.tracking.EventTracker
import kotlin.jvm.internal.Ref

class AdLoadCallback2(
    val adId: String,
    val loadedFlag: Ref.BooleanRef,
    val onLoaded: () -> Unit,
    val failedFlag: Ref.BooleanRef,
    val onFailed: () -> Unit,
    variant: Int
) : AdLoadListener {

    override fun onAdLoaded() {
        // Checking first keeps each id in the list at most once.
        if (AdManager.pendingSplashIds.contains(adId).not()) {
            AdManager.pendingSplashIds.add(adId)
        }
        if (!loadedFlag.element) {
            loadedFlag.element = true
            onLoaded()
        }
    }

    override fun onAdFailed(code: String, message: String) {
        // Example with two units sharing flags: A fails and sets failedFlag, then B fails with
        // loadedFlag still false, so onFailed runs. If either loaded first, onFailed never runs.
        if (failedFlag.element && !loadedFlag.element) onFailed() else failedFlag.element = true
        EventTracker.incrementCounter(2223, adId)
    }
}
