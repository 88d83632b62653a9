/*
 * Listener whose only effect is setting the shared flag true when an ad loads.
 */
package app.ads5

import app.ads.AdLoadListener
import kotlin.jvm.internal.Ref

class FlagSetListener(@JvmField val flag: Ref.BooleanRef) : AdLoadListener {
    override fun onAdLoaded() { if (!flag.element) flag.element = true }
    override fun onAdFailed(errorCode: String, message: String) {}
}
