package data.model

import app.ads.AdLoadListener

/**
 * One ad load request that waits until its ad network is initialized: the network's code
 * (3215 Google, 6430 ThinkUp, 12860 queue only), the ad unit id, the request type (2216
 * interstitial, 2217 native, 2220 app open/splash, 2221 rewarded, 2223 rewarded interstitial,
 * 2437 load with a context) and the listener to tell the result.
 *
 * The replaying code reads the same four values under other names too: [platform]/[id] for
 * the network, [label] for the unit, [code] for the type, [listener]/[extra] for the listener.
 */
class Token(
    @JvmField val channel: Int,
    @JvmField val unitId: String,
    @JvmField val type: Int,
    @JvmField val loadListener: AdLoadListener?
) {
    val platform: Int get() = channel
    val id: Int get() = channel
    val label: String get() = unitId
    val code: Int get() = type
    val listener: AdLoadListener? get() = loadListener
    val extra: AdLoadListener? get() = loadListener

    override fun toString(): String = "Token(channel=$channel, unitId=$unitId, type=$type)"
}
