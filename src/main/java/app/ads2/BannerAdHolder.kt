/*
 * Holds one adaptive banner slot for a single ad unit. loadBanner sizes the banner to the screen
 * width, builds a fresh AdView, puts it in the container, attaches load and paid-event listeners,
 * logs the request and starts loading. The listeners receive this holder, so they share its
 * paidValue, adView and variant fields. paidValue is read from preferences keyed by the ad unit
 * id, and variant picks which request-logging call is used.
 */
package app.ads2

import app.tracking.EventTracker

import strings.StringDecoder as StringDecryptor
import keys.ByteKeys

import analytics3.AdRevenueTracker
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.ads.AdCallbackHandler
import app.ads6.NoOpAdListener
import app.prefs.Prefs
import app.tracking2.AppsFlyerHelper
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

class BannerAdHolder(@JvmField val adUnitId: String) {
    @JvmField
    var paidValue: Float = 0f
    
    @JvmField
    var adView: AdView? = null
    
    @JvmField
    var variant: Int = 0

    companion object {
        @JvmStatic
        fun resetVariant(instance: BannerAdHolder) {
            val key = ByteKeys.KEY
            val defaultStr = StringDecryptor.decrypt(byteArrayOf(), key)
            val emptyStr = StringDecryptor.decrypt(byteArrayOf(), key)
            // Whatever this comparison yields, the next line still leaves variant at 0.
            if (defaultStr != emptyStr) {
                instance.variant = 0
            }
            instance.variant = 0
        }
    }

    fun loadBanner(
        adAwareFlag: Int, 
        screenWidth: Int, 
        adContainer: FrameLayout, 
        activity: FragmentActivity, 
        defaultCallback: NoOpAdListener
    ) {
        val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, screenWidth)
        
        // The stored value is read only while the held value is 0f, so a value already set in
        // memory is kept across reloads.
        if (paidValue == 0f) {
            paidValue = Prefs.getFloatPref(adUnitId)
        }
        
        val newAdView = AdView(activity)
        adView = newAdView
        
        newAdView.adUnitId = adUnitId
        newAdView.setAdSize(adSize)
        
        // Clearing the container first leaves the newest AdView as its only child after each call.
        adContainer.removeAllViews()
        adContainer.addView(newAdView)
        
        val loadListener = BannerAdEventListener(this, defaultCallback, activity, adContainer, adAwareFlag, screenWidth)
        newAdView.setAdListener(loadListener)
        
        newAdView.setOnPaidEventListener(AdCallbackHandler(this, adAwareFlag, 2))
        
        val adRequestBuilder = AdRequest.Builder()
        val requestCountCode = 0
        
        // A variant of 0 takes the async logging call; any other value is passed through to the
        // direct call.
        val isDefaultCount = variant == 0
        
        if (isDefaultCount) {
            AdRevenueTracker.logAdRequestAsync(adUnitId, requestCountCode.toString(), 1)
        } else {
            AdRevenueTracker.logAdRequest(adUnitId, requestCountCode.toString(), 1, variant)
        }
        
        EventTracker.countEvent(2215, adUnitId)
        
        newAdView.loadAd(adRequestBuilder.build())
    }
}
