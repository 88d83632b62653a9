/*
 * Turns AdMob events of a NativeAdLoader's ad into analytics logs (format "2", normalized adapter
 * name) and into calls to the holder's showCallback or loadCallback. Its state lives in the
 * holder: adIndex counts failed loads in a row, adPosition is the slot showing the ad, and
 * previousAd keeps the ad last shown. A failed load is either retried once through
 * reloadAfterDelay or reported as final.
 */
package app.ads2

import keys.ByteKeys as AdapterNames

import strings.StringDecoder as StringDecryptor

import android.content.Context
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import analytics3.AdRevenueTracker as AdEventLogger
import keys.ByteKeys.key
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * AdMob listener implementation for native ads.
 * Handles reload scheduling and analytics logging.
 *
 * Field descriptions:
 * - nativeAdHolder: Holder containing ad state (adUnitId, loading, revenue, etc.).
 * - context: Context passed to the reload coroutine.
 * - autoReload: Flag passed to the reload coroutine.
 */
internal class NativeAdEventListener(
    private val nativeAdHolder: NativeAdLoader,
    private val context: Context,
    private val autoReload: Boolean,
) : AdListener() {

    override fun onAdClicked() {
        super.onAdClicked()

        val adUnitId = nativeAdHolder.adUnitId
        val slot = nativeAdHolder.adPosition
        val format = 2.toString()
        // The previous ad is read because onAdImpression moves the shown ad there, and clicks and
        // closes follow the impression.
        val previousAdapterCls =
            nativeAdHolder.previousAd?.responseInfo?.loadedAdapterResponseInfo?.adapterClassName ?: "" // ✅ Safe chain
        val adapter = AdapterNames.normalize(previousAdapterCls)
        AdEventLogger.logAdClick(
            slot,
            1,
            adUnitId,
            format,
            adapter,
        )

        nativeAdHolder.showCallback?.onAdClick()
    }

    override fun onAdClosed() {
        super.onAdClosed()

        val adUnitId = nativeAdHolder.adUnitId
        val format = 2.toString()
        val previousAdapterCls =
            nativeAdHolder.previousAd?.responseInfo?.loadedAdapterResponseInfo?.adapterClassName ?: "" // ✅ Safe chain
        val adapter = AdapterNames.normalize(previousAdapterCls)
        AdEventLogger.logAdPlacement(adUnitId, format, 1, adapter)


        // -1 marks that no slot is showing this holder's ad any more.
        nativeAdHolder.adPosition = -1
        nativeAdHolder.showCallback?.onAdClose()
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        // A failure clears the whole load state, so the holder no longer reads as loading or
        // loaded.
        nativeAdHolder.loading = false
        nativeAdHolder.adLoaded = false
        nativeAdHolder.adIndex++

        nativeAdHolder.loadTime = 0L
        nativeAdHolder.revenue = 0f
        nativeAdHolder.nativeAd = null

        // Only the first failure in a row is retried, and only when isRetryableError returns
        // false. For example, adIndex 0 becomes 1 and the reload runs; a second failure makes it 2
        // and the load gives up.
        if (nativeAdHolder.adIndex <= 1 && !isRetryableError(adError)) {
            val adUnitId = nativeAdHolder.adUnitId
            val format = 2.toString()
            AdEventLogger.logAdImpression(
                1,
                adUnitId,
                format,
                adError.code.toString(),
                adError.message
            )
            CoroutineScope(Dispatchers.Main).launch {
                reloadAfterDelay(nativeAdHolder, context, autoReload)
            }
            // Returning here keeps the retried failure from loadCallback, so it hears only the
            // final result.
            return
        }

        // Resetting the count gives the next load its own retry.
        nativeAdHolder.adIndex = 0

        val adUnitId = nativeAdHolder.adUnitId
        val format = 2.toString()
        AdEventLogger.logAdCompletion(
            1,
            adUnitId,
            format,
            adError.code.toString(),
            adError.message
        )

        nativeAdHolder.loadCallback?.onAdFailed(adError.code.toString(), adError.message)
        // Clearing the callback makes sure it hears this failure only once.
        nativeAdHolder.loadCallback = null
    }

    override fun onAdImpression() {
        super.onAdImpression()

        val slot = nativeAdHolder.adPosition
        val adUnitId = nativeAdHolder.adUnitId
        val format = 2.toString()
        val adapterClassName =
            nativeAdHolder.nativeAd?.responseInfo?.loadedAdapterResponseInfo?.adapterClassName ?: "" // ✅ Safe chain
        val adapter = AdapterNames.normalize(adapterClassName)
        AdEventLogger.logAdPrice(
            adUnitId,
            slot,
            format,
            adapter,
            StringDecryptor.decryptString(byteArrayOf(), key),
            "",
            1
        )

        // After an impression the ad counts as used: it is no longer loaded and moves to
        // previousAd for later click and close reports.
        nativeAdHolder.loadTime = 0L
        nativeAdHolder.adLoaded = false
        nativeAdHolder.previousAd = nativeAdHolder.nativeAd
        nativeAdHolder.showCallback?.onAdShow()
    }
}
