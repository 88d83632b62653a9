package app.ads2

import strings.StringDecoder as StringDecryptor
import keys.ByteKeys

import analytics3.AdRevenueTracker

class ResponseInfoReporter(private val adHolder: RewardedAdHolder) {

    fun report() {
        val formattedTime = adHolder.ad?.responseInfo?.let {
            AppOpenManager.formatMicros(parse()?.timestamp ?: 0L)
        } ?: StringDecryptor.decrypt(byteArrayOf(9), ByteKeys.KEY)

        kotlin.text.d6BB_2.dBB88(formattedTime)

        val end = parse()?.adUnitId ?: ""
        val connectorString = parse()?.label ?: ""
        val adapterName = adHolder.ad?.responseInfo?.loadedAdapterResponseInfo?.adapterClassName ?: ""
        AdRevenueTracker.logAdEvent(
            adHolder.adUnitId, 
            8.toString(), 
            AdapterNames.NameSanitizer.normalize(adapterName), 
            formattedTime, 
            end, 
            1, 
            connectorString, 
            ""
        )
    }

    private fun parse() = adHolder.ad?.responseInfo?.let { ResponseInfoParser.parseResponseInfo(it) }
}
