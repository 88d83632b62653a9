/*
 * Sends one ad event report to AdRevenueTracker for the ad held by RewardedAdManager. The report
 * carries a price formatted from the parsed timestamp in micros, the ad unit and label from the
 * parsed response, and the normalized class name of the loaded adapter.
 */
package app.ads2

import app.ads2.AdResponseParser as ResponseInfoParser

import keys.ByteKeys as AdapterNames

import strings.StringDecoder as StringDecryptor
import keys.ByteKeys

import analytics3.AdRevenueTracker

class ResponseInfoReporter(private val adHolder: RewardedAdManager) {

    fun report() {
        // With no ad or no response info, the price falls back to a decoded constant; a response
        // with no parsed timestamp formats 0.
        val price = adHolder.ad?.responseInfo?.let {
            formatMicros(parse()?.timestamp ?: 0L)
        } ?: StringDecryptor.decrypt(byteArrayOf(9), ByteKeys.KEY)


        val end = parse()?.adUnitId ?: ""
        val connectorString = parse()?.label ?: ""
        val adapterName = adHolder.ad?.responseInfo?.loadedAdapterResponseInfo?.adapterClassName ?: ""
        AdRevenueTracker.logAdEvent(
            adHolder.adUnitId, 
            8.toString(), 
            AdapterNames.normalize(adapterName), 
            price, 
            end, 
            1, 
            connectorString, 
            ""
        )
    }

    /**
     * Parses the response info again on every call, so report parses it up to three times.
     */
    private fun parse() = adHolder.ad?.responseInfo?.let { ResponseInfoParser.parseResponseInfo(it) }
}
