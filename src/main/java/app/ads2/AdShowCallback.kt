/*
 * Turns the Google Mobile Ads full-screen callbacks for one shown ad into analytics events and
 * listener notifications. The adKind chosen at construction decides which holder type the untyped
 * holder is cast to, and which format code goes into every log call: "5" on the app-open path and
 * "1" on the other. On dismissal or show failure, the holder's load time, eCpm and ad reference
 * are cleared so it no longer offers a used ad. The adapter class name is read from the held ad
 * before those fields are cleared, and an empty string is used when it is absent.
 */
package app.ads2

import keys.ByteKeys.normalize as sanitize
import strings.StringDecoder as StringDecryptor
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import keys.ByteKeys.key
import listeners.AdEventListener
import analytics3.AdRevenueTracker as AdEventLogger

// adKind 0 reports on an AppOpenAdHolder, any other value on an InterstitialSlot holder.
class AdShowCallback(
    val holder: Any,
    val listener: AdEventListener?,
    val adFormat: Int,
    val adKind: Int
) : FullScreenContentCallback() {

    private fun reset() { }

    override fun onAdShowedFullScreenContent() {

        // For adKind 0 the show is logged when the app-open ad appears. The other path reports its
        // show from onAdImpression instead, so its branch here does nothing.
        when(adKind) {
            0 -> {
                val manager = holder as AppOpenAdHolder
                val adUnitId = manager.adUnitId
                // Any null step in this chain yields an empty string, which is then passed through
                // sanitize.
                val data = manager.appOpenAd?.responseInfo?.loadedAdapterResponseInfo?.adapterClassName ?: ""
                val adapter = sanitize(data)
                val decrypt = StringDecryptor.decrypt(byteArrayOf(), key)
                AdEventLogger.logAdPrice(adUnitId, adFormat, 5.toString(), adapter,  decrypt, "", 1)
                listener?.onAdShow()
            }
            else -> {

            }
        }

    }

    override fun onAdDismissedFullScreenContent() {

        when(adKind) {
            0 -> {
                super.onAdDismissedFullScreenContent()
                val manager = holder as AppOpenAdHolder
                val adUnitId = manager.adUnitId
                val data = manager.appOpenAd?.responseInfo?.loadedAdapterResponseInfo?.adapterClassName ?: ""
                // The placement is logged before the fields are cleared, because the adapter name
                // comes from the appOpenAd reference that is nulled below.
                AdEventLogger.logAdPlacement(adUnitId, 5.toString(), 1, sanitize(data))
                // Resetting these fields marks the holder empty. App-open holders reset eCpm to
                // 0.0f, while interstitial slots use -1.0f.
                manager.loadTime = 0L
                manager.eCpm = 0.0f
                manager.appOpenAd = null
                listener?.onAdClose()
            }
            else -> {
                // Every adKind other than 0 casts holder to InterstitialSlot, so a holder of any
                // other type throws ClassCastException here.
                val manager = holder as InterstitialSlot
                val adUnitId = manager.adUnitId
                val data = manager.loadedAd?.responseInfo?.loadedAdapterResponseInfo?.adapterClassName ?: ""
                AdEventLogger.logAdPlacement(adUnitId, 1.toString(), 1, sanitize(data))
                manager.loadedAtMillis = 0L
                manager.eCpm = -1.0f
                manager.loadedAd = null
                listener?.onAdClose()
            }
        }
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {

        when(adKind) {
            0 -> {
                val manager = holder as AppOpenAdHolder
                val adUnitId = manager.adUnitId
                // The failure path skips the adapter name and logs the SDK error code as a string
                // together with its message.
                AdEventLogger.logAdFailure(adUnitId, 5.toString(),
                    adError.code.toString(), adError.message)
                manager.loadTime = 0L
                manager.eCpm = 0.0f
                manager.appOpenAd = null
                // The listener receives the same code and message that were just logged.
                listener?.onAdShowFail(adError.code.toString(), adError.message)
            }
            else -> {
                val manager = holder as InterstitialSlot
                val adUnitId = manager.adUnitId
                AdEventLogger.logAdFailure(adUnitId, 1.toString(),
                    adError.code.toString(), adError.message)
                manager.loadedAtMillis = 0L
                manager.eCpm = -1.0f
                manager.loadedAd = null
                listener?.onAdShowFail(adError.code.toString(),adError.message)
            }
        }

    }

    override fun onAdClicked() {

        when(adKind) {
            0 -> {
                super.onAdClicked()
                val manager = holder as AppOpenAdHolder
                val adUnitId = manager.adUnitId
                val data = manager.appOpenAd?.responseInfo?.loadedAdapterResponseInfo?.adapterClassName ?: ""
                val adapter = sanitize(data)
                // Both click paths pass adFormat and the fixed value 1 ahead of the unit id, the
                // format code and the adapter.
                AdEventLogger.logAdClick(adFormat,1,
                    adUnitId, 5.toString(), adapter)
                listener?.onAdClick()
            }
            else -> {
                val manager = holder as InterstitialSlot
                val adUnitId = manager.adUnitId
                val data = manager.loadedAd?.responseInfo?.loadedAdapterResponseInfo?.adapterClassName ?: ""
                val adapter = sanitize(data)
                AdEventLogger.logAdClick(adFormat,1,
                    adUnitId, 1.toString(), adapter)
                listener?.onAdClick()
            }
        }
    }

    override fun onAdImpression() {

        // Only adKind 1 is handled here: the interstitial show is logged and onAdShow fires on
        // impression. Every other value, including 0, only calls the superclass.
        when(adKind) {
            1 -> {
                val manager = holder as InterstitialSlot
                val adUnitId = manager.adUnitId
                val data = manager.loadedAd?.responseInfo?.loadedAdapterResponseInfo?.adapterClassName ?: ""
                val adapter = sanitize(data)
                val decrypt = StringDecryptor.decrypt(byteArrayOf(), key)
                AdEventLogger.logAdPrice(adUnitId, adFormat, 1.toString(), adapter,  decrypt, "", 1)
                listener?.onAdShow()
            }
            else -> {
                super.onAdImpression()
            }
        }
    }
}
