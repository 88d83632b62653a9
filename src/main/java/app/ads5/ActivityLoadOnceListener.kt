/*
 * Ad load listener that sets a shared flag and runs the callback once, unless the flag was already
 * set; failed loads do nothing.
 */
package app.ads5

import android.app.Activity
import app.ads.AdLoadListener
import kotlin.jvm.internal.Ref

class ActivityLoadOnceListener(
    @JvmField val activity: Activity,
    @JvmField val loaded: Ref.BooleanRef,
    @JvmField val callback: () -> Unit,
) : AdLoadListener {
    override fun onAdLoaded() {
        // While the activity is finishing or destroyed, the load is dropped entirely.
        if (activity.isFinishing || activity.isDestroyed) return
        if (!loaded.element) {
            loaded.element = true
            callback()
        }
    }

    override fun onAdFailed(errorCode: String, message: String) {}
}
