/*
 * Starts up to three app-open ad loads through AdLoader. Each load uses a non-blank id string with
 * its own order value and its own listener, and all three listeners share one BooleanRef.
 */
package app.ads5

import ads.stats.AdManager as AdLoader
import strings.StringDecoder
import keys.ByteKeys
import kotlin.jvm.internal.Ref

object AdListenerRegistrar {
    @JvmStatic
    fun registerAdListeners(
        placementMode: String,
        placementOrder: Int,
        orderTypeB: Int,
        orderTypeC: Int,
        orderC: String,
        orderA: String
    ) {
        // All three listeners receive this same object, so a flag set by one listener can be read
        // through the others.
        val bypass = Ref.BooleanRef()
        if (placementMode.length > 0 && placementMode != StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)) {
            AdLoader.loadAppOpenAd(placementMode, placementOrder, FlagAdCallback(bypass))
        }
        if (orderC.length > 0 && orderC != StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)) {
            AdLoader.loadAppOpenAd(orderC, orderTypeB, FlagOnlyListener(bypass))
        }
        if (orderA.length > 0 && orderA != StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)) {
            AdLoader.loadAppOpenAd(orderA, orderTypeC, FlagSetListener(bypass))
        }
    }
}
