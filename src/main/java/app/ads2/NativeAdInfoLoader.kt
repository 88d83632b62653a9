/*
 * Derives a revenue string from the owner's native ad response, stores it on the owner as a float,
 * and logs an ad event with that value, the adapter name, and the parsed ad unit id and label.
 */
package app.ads2

import keys.ByteKeys as AdapterNames

import analytics3.AdRevenueTracker
import com.google.android.gms.ads.nativead.NativeAd
import keys.ByteKeys as DecodeKeys
import strings.StringDecoder

class NativeAdInfoLoader(private val owner: NativeAdLoader, private val nativeAd: NativeAd?) {
    fun execute() {
        // Without response info a fixed decoded string is used. Otherwise the parsed timestamp, or
        // 0 when parsing fails, goes through formatMicros.
        val adValue = if (owner.nativeAd?.responseInfo == null) StringDecoder.decode(byteArrayOf(9), DecodeKeys.key) else
            formatMicros(AdResponseParser.defaultInstance.parseResponseInfo(owner.nativeAd!!.responseInfo!!)?.timestamp ?: 0L)
        // A value that is not numeric is stored as 0f.
        owner.revenue = adValue.toFloatOrNull() ?: 0f
        val cacheResult = owner.nativeAd?.responseInfo?.let { AdResponseParser.defaultInstance.parseResponseInfo(it) }
        AdRevenueTracker.logAdEvent(owner.adUnitId, 2.toString(), AdapterNames.normalize(nativeAd?.responseInfo?.loadedAdapterResponseInfo?.adapterClassName ?: ""), adValue, cacheResult?.adUnitId ?: "", 1, cacheResult?.label ?: "", "")
    }
}
