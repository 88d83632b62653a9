/*
 * Receives native ad load and paid callbacks and writes their results into the shared
 * NativeAdLoader. On load it records the time and ad, resets flags and the index, fetches ad info
 * on an IO coroutine and fires the waiting callback. On payment it stores ecpm and reports
 * revenue.
 */
package app.ads2


import adsource.getAdSourceName
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.nativead.NativeAd
import analytics3.AdRevenueTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NativeAdListener(val holder: NativeAdLoader) : NativeAd.OnNativeAdLoadedListener, OnPaidEventListener {

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        val head= System.currentTimeMillis()
        holder.loadTime = head
        holder.nativeAd = nativeAd
        holder.loading = false
        holder.adLoaded = true
        holder.adIndex=0

        // This scope is not tied to any lifecycle, so the callback below fires without waiting for
        // the info load.
        CoroutineScope(Dispatchers.IO).launch {
            NativeAdInfoLoader(holder, nativeAd).execute()
        }
        // The callback is cleared after one call, so a later load will not notify it again.
        holder.loadCallback?.onAdLoaded().also { holder.loadCallback = null }
    }

    override fun onPaidEvent(value: AdValue) {
        // A formatted value that does not parse as a number stores 0 as ecpm.
        holder.ecpm = value.formatAdValue().toFloatOrNull()?: 0f
        AdRevenueTracker.reportAdRevenue(holder.adUnitId,
            holder.adPosition,
            2.toString(),
            holder.nativeAd?.responseInfo?.loadedAdapterResponseInfo?.adapterClassName.orEmpty().getAdSourceName(),
            value.formatAdValue(),
            value.currencyCode,
            1,
            value)
    }
}
