/*
 * Builds an ad event for a banner holder's loaded view and passes it to
 * AdRevenueTracker.logAdEvent. Price, label and source id each come from AdResponseParser applied
 * to the view's responseInfo, with a fallback when that is missing.
 */
package app.ads2

import app.ads2.AdResponseParser as ResponseInfoParser

import adsource.getAdSourceName
import analytics3.AdRevenueTracker
import strings.StringDecoder
import keys.ByteKeys as KeyCodes

// Logs the loaded banner ad's response details.
fun logBannerResponse(holder: BannerAdHolder) {
    // let runs even on null, so the check is inside: no responseInfo gives a decoded fixed string,
    // otherwise the parsed timestamp (0 if parsing returns null) is formatted by formatMicros.
    val price = holder.adView?.responseInfo.let { if (it==null) StringDecoder.decode(byteArrayOf(9), KeyCodes.key) else {val info= ResponseInfoParser.parseResponseInfo(holder.adView!!.responseInfo!!); formatMicros(info?.timestamp ?: 0L)}}
    // responseInfo is parsed again here and on the next line, and a null parse result yields an
    // empty string.
    val label = if (holder.adView?.responseInfo != null) ResponseInfoParser.parseResponseInfo(holder.adView!!.responseInfo!!)?.label.orEmpty() else ""
    val sourceId = if (holder.adView?.responseInfo != null) ResponseInfoParser.parseResponseInfo(holder.adView!!.responseInfo!!)?.adUnitId.orEmpty() else ""
    AdRevenueTracker.logAdEvent(holder.adUnitId,
        0.toString(),
        holder.adView?.responseInfo?.loadedAdapterResponseInfo?.adapterClassName.orEmpty().getAdSourceName(),
        price,
        label,
        1,
        sourceId,
        "",
    )
}
