/*
 * Logs the loaded interstitial of an InterstitialSlot with its price, which also becomes the
 * slot's eCpm, along with the response's unit id, label and normalized adapter class name.
 */
package app.ads2

import app.ads2.AdResponseParser as ResponseInfoParser

import keys.ByteKeys.normalize as sanitize
import strings.StringDecoder as StringDecryptor
import keys.ByteKeys.key
import analytics3.AdRevenueTracker as AdEventLogger

fun reportInterstitialInfo(holder: InterstitialSlot) {

    // With response info, the price is the parsed timestamp value (0 when parsing yields nothing),
    // formatted by formatMicros. Without an ad or response info, the decoded fallback is used.
    val priceMicros = holder.loadedAd?.responseInfo?.let { responseInfo ->
        ResponseInfoParser.defaultInstance.parseResponseInfo(responseInfo)?.timestamp ?: 0L
    }?.let { micros ->
        formatMicros(micros)
    } ?: StringDecryptor.decrypt(byteArrayOf(9), key)

    holder.eCpm = priceMicros.toFloatOrNull() ?: 0.0f

    val data = holder.loadedAd?.responseInfo?.let { responseInfo ->
        ResponseInfoParser.defaultInstance.parseResponseInfo(holder.loadedAd!!.responseInfo!!)
    }

    val adUnitId = data?.adUnitId ?: ""
    val label = data?.label ?: ""

    val className = holder.loadedAd?.responseInfo?.loadedAdapterResponseInfo?.adapterClassName ?: ""
    val sanitize = sanitize(className)

    AdEventLogger.logAdEvent(
        holder.adUnitId,
        1.toString(),
        sanitize,
        priceMicros,
        adUnitId,
        1,
        label,
        ""
    )
}
