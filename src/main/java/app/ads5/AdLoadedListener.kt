/*
 * Runs onLoaded once when an ad loads, unless the activity is finishing or destroyed; the shared
 * flag blocks repeat calls, and failures are ignored.
 */
package app.ads5

import app.ads.AdLoadListener
import android.app.Activity
import kotlin.jvm.internal.Ref

class AdLoadedListener(
    val activity: Activity, val loadedFlag: Ref.BooleanRef, val onLoaded: () -> Unit
) : AdLoadListener {
    override fun onAdLoaded() {
        if (activity.isFinishing || activity.isDestroyed) return
        if (!loadedFlag.element) {
            loadedFlag.element = true
            onLoaded()
        }
    }

    override fun onAdFailed(errorCode: String, errorMessage: String) {}
}
