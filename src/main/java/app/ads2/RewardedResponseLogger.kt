/*
 * Builds an ad event for a rewarded cache's loaded ad and passes it to
 * AdRevenueTracker.logAdEvent. Price, label and source id each come from AdResponseParser applied
 * to the ad's responseInfo, with a fallback when that is missing.
 */
package app.ads2

import app.ads2.AdResponseParser as ResponseInfoParser

import adsource.getAdSourceName
import analytics3.AdRevenueTracker
import strings.StringDecoder
import keys.ByteKeys as KeyCodes

// Logs the loaded rewarded ad's response details.
fun logRewardedResponse(holder: RewardedAdCache) {
    // let runs even on null, so the check is inside: no responseInfo gives a decoded fixed string,
    // otherwise the parsed timestamp (0 if parsing returns null) is formatted by formatMicros.
    val price = holder.rewardedAd?.responseInfo.let { if (it==null) StringDecoder.decode(byteArrayOf(9), KeyCodes.key) else {val info= ResponseInfoParser.parseResponseInfo(holder.rewardedAd!!.responseInfo!!); formatMicros(info?.timestamp ?: 0L)}}
    // responseInfo is parsed again here and on the next line, and a null parse result yields an
    // empty string.
    val label = if (holder.rewardedAd?.responseInfo != null) ResponseInfoParser.parseResponseInfo(holder.rewardedAd!!.responseInfo!!)?.label.orEmpty() else ""
    val sourceId = if (holder.rewardedAd?.responseInfo != null) ResponseInfoParser.parseResponseInfo(holder.rewardedAd!!.responseInfo!!)?.adUnitId.orEmpty() else ""
    AdRevenueTracker.logAdEvent(holder.adUnitId,
        6.toString(),
        holder.rewardedAd?.responseInfo?.loadedAdapterResponseInfo?.adapterClassName.orEmpty().getAdSourceName(),
        price,
        label,
        1,
        sourceId,
        "",
    )
}
