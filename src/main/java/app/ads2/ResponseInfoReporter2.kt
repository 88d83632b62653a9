package app.ads2

import adapters.sanitize
import strings.StringDecoder as StringDecryptor
import keys.ByteKeys.key
import app.ads2.AdEventLogger

fun reportInterstitialInfo(holder: InterstitialSlot) {

    val priceMicros = holder.loadedAd?.responseInfo?.let { responseInfo ->
        ResponseInfoParser.defaultInstance.parseResponseInfo(responseInfo)?.timestamp ?: 0L
    }?.let { micros ->
        AdUtils.formatMicros(micros)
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
        mediationStatus = 1,
        label,
        "",
        flags = 256
    )
}
