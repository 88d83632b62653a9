/*
 * Sets the shared flag to true on the first ad load and ignores failures.
 */
package app.ads5

import app.ads.AdLoadListener
import kotlin.jvm.internal.Ref

class FlagAdCallback(val flag: Ref.BooleanRef) : AdLoadListener {
    override fun onAdFailed(errorType: String, errorMessage: String) {}

    override fun onAdLoaded() {
        if (!flag.element) {
            flag.element = true
        }
    }
}
