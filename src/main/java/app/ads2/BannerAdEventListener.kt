package app.ads2

import keys.ByteKeys as AdapterNames

import strings.StringDecoder as StringDecryptor

import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import app.ads6.NoOpAdListener
import analytics3.AdRevenueTracker as AdEventLogger
import keys.ByteKeys.key
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Listener for banner AdView lifecycle callbacks.
 * Tracks analytics and resets the variant index when an ad loads.
 *
 * Field descriptions:
 * - bannerHolder: Holder containing ad state and adUnitId/adView references.
 * - listener: Listener invoked on show failure.
 * - activity: Activity passed to the retry display task.
 * - container: Container view passed to the retry display task.
 * - slot: Slot index reported in analytics and passed to the retry display task.
 * - column: Index passed to the retry display task.
 */
internal class BannerAdEventListener(
    private val bannerHolder: BannerAdHolder,
    private val listener: NoOpAdListener,
    private val activity: FragmentActivity,
    private val container: FrameLayout,
    private val slot: Int,
    private val column: Int
) : AdListener() {

    override fun onAdClicked() {
        super.onAdClicked()

        val adUnitId = bannerHolder.adUnitId
        val format = 0.toString()
        val adapterClassName = bannerHolder.adView?.responseInfo?.loadedAdapterResponseInfo?.adapterClassName ?: "" // ✅ Safe chain
        val adapter = AdapterNames.normalize(adapterClassName)
        AdEventLogger.logAdClick(
            slot,
            1,
            adUnitId,
            format,
            adapter,
        )

    }

    override fun onAdClosed() {
        super.onAdClosed()
        val adUnitId = bannerHolder.adUnitId
        val format = 0.toString()
        val adapterClassName = bannerHolder.adView?.responseInfo?.loadedAdapterResponseInfo?.adapterClassName ?: "" // ✅ Safe chain
        val adapter = AdapterNames.normalize(adapterClassName)
        AdEventLogger.logAdPlacement(adUnitId, format, 1, adapter)
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        bannerHolder.variant++

        if (bannerHolder.variant <= 1 && !(isRetryableError(
                adError
            ))
        ) {
            val adUnitId = bannerHolder.adUnitId
            val format = 0.toString()
            AdEventLogger.logAdImpression(
                1,
                adUnitId,
                format,
                adError.code.toString(),
                adError.message
            )
            CoroutineScope(Dispatchers.Main).launch {
                app.ads2.AdDisplayTask(bannerHolder, activity, container, slot, column, listener).execute()
            }
            return
        }

        BannerAdHolder.resetVariant(bannerHolder)

        val adUnitId = bannerHolder.adUnitId
        val format = 0.toString()
        AdEventLogger.logAdCompletion(
            1,
            adUnitId,
            format,
            adError.code.toString(),
            adError.message,
        )

        listener.onAdShowFail(
            adError.toString(),
            adError.message
        )

    }

    override fun onAdImpression() {
        super.onAdImpression()

        val adUnitId = bannerHolder.adUnitId
        val format = 0.toString()
        val adapterClassName = bannerHolder.adView?.responseInfo?.loadedAdapterResponseInfo?.adapterClassName ?: "" // ✅ Safe chain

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

    }

    override fun onAdLoaded() {
        val time = System.currentTimeMillis()
        BannerAdHolder.resetVariant(bannerHolder)

        CoroutineScope(Dispatchers.IO).launch {
            (bannerHolder.adUnitId)

        }
    }
}
