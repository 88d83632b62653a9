/*
 * Keeps one app-open ad for one ad unit and loads it on demand. Callers wait in loadCallbacks
 * while a single load runs, and the result goes to AppOpenLoadCallback, which is given this
 * holder, the application and the first caller's listener.
 */
package app.ads2

import app.tracking.EventTracker

import android.app.Application
import app.ads.AdLoadListener as LoadListener
import analytics3.AdRevenueTracker
import app.prefs.Prefs
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd

class AppOpenAdHolder(val adUnitId: String) {

    var appOpenAd: AppOpenAd? = null
    val loadCallbacks = arrayListOf<LoadListener>()
    var isLoading = false
    var loadTime = 0L
    var eCpm = 0f
    var failureCount = 0
    var paidValue: Float = 0f

    /**
     * An ad counts as available only while it is held and was loaded less than an hour (3,600,000
     * ms) ago.
     */
    private val isAdAvailable: Boolean get() = (appOpenAd != null) && (System.currentTimeMillis() - loadTime < 1000L * 60 * 60)



    fun loadAd(application: Application, listener: LoadListener?) {

        // A ready ad answers the listener at once, without queueing it.
        if (isAdAvailable) { listener?.onAdLoaded(); return }

        if (listener != null && listener !in loadCallbacks) loadCallbacks.add(listener)

        // A call made while a load runs only adds its listener. Setting loadTime to 0 and the ad
        // to null keeps isAdAvailable false during the new load.
        if (!isLoading) {

            isLoading   = true; loadTime = 0L; appOpenAd = null
            if (paidValue == 0f) paidValue = Prefs.getFloatPref(adUnitId)
            eCpm = 0f

            val request = AdRequest.Builder().build()

            if (failureCount == 0) AdRevenueTracker.logAdRequestAsync(adUnitId, 5.toString(), 1)
            else AdRevenueTracker.logAdRequest(adUnitId, 5.toString(), 1, failureCount)

            EventTracker.countEvent(2220, adUnitId)

            AppOpenAd.load(application, adUnitId, request, AppOpenLoadCallback(this@AppOpenAdHolder, application, listener))
        }
    }

    companion object {
        @JvmStatic
        fun isAdAvailable(manager: AppOpenAdHolder): Boolean = manager.isAdAvailable
        @JvmStatic
        fun loadAd(manager: AppOpenAdHolder, application: Application, listener: LoadListener?) = manager.loadAd(application, listener)
    }
}
