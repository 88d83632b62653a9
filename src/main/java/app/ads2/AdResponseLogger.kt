/*
 * Turns the response info of the holder's app open ad into a price, ad unit id and label by way of
 * AdResponseParser. It stores the price on the holder as eCpm, then reports all of these to the
 * revenue tracker's logAdEvent together with the adapter class name. The adapter name is read from
 * the ad passed to the constructor, not from the holder.
 */
package app.ads2

import keys.ByteKeys as AdapterNames

import analytics3.AdRevenueTracker as AdEventLogger

import strings.StringDecoder as StringDecryptor
import keys.ByteKeys

import com.google.android.gms.ads.appopen.AppOpenAd

/**
 * Reports the response info of a loaded app open ad.
 */
class AdResponseLogger(
    private val owner: AppOpenAdHolder,
    private val ad: AppOpenAd?,
) {
    fun logResponse() {
        // Log the current response info.
        val price = owner.appOpenAd?.getResponseInfo()?.let {
            appOpenHolders.let {
                owner.appOpenAd!!.responseInfo!!.let { responseInfo ->
                    formatMicros(
                        AdResponseParser.parseResponseInfo(responseInfo)?.timestamp ?: 0L
                    )
                }
            }
        } ?: run {
            StringDecryptor.decrypt(byteArrayOf(0x9), ByteKeys.key)
        }
        // A price that does not parse as a float leaves eCpm at 0.0f, so the text "abc" gives
        // 0.0f.
        price.toFloatOrNull().let {
            owner.eCpm = it ?: 0.0f
        }
        // The ad unit id and the label each fall back to an empty string when there is no response
        // info or the parser returns null.
        val adUnitId = owner.appOpenAd?.getResponseInfo()?.let {
            owner.appOpenAd!!.responseInfo!!.let { responseInfo ->
                AdResponseParser.parseResponseInfo(responseInfo)?.adUnitId ?: run {
                    ""
                }
            }
        }?:run{""}

        val label = (owner.appOpenAd?.getResponseInfo())?.let {
            owner.appOpenAd!!.responseInfo!!.let { responseInfo ->
                AdResponseParser.parseResponseInfo(responseInfo)?.label ?: run {
                    ""
                }
            }
        }?:run{""}

        val adapterClassName = ad?.responseInfo?.loadedAdapterResponseInfo?.adapterClassName ?: ""

        with(AdEventLogger) {
            logAdEvent(owner.adUnitId, 5.toString(),
                AdapterNames.normalize(adapterClassName),
                price, adUnitId, 1,label,"")
        }
    }
}
