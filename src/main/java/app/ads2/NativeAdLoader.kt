/*
 * Loads, caches and shows one native ad per NativeAdLoader instance, with the ad's state kept in
 * that instance's fields. loadAd reuses an ad that isValid still accepts or starts a single
 * AdLoader request. NativeAdListener and NativeAdEventListener receive the loader and feed results
 * back into those fields. show checks the activity and the ad, then inflates on the main
 * dispatcher. populateView binds each ad asset to the views of an inflated NativeAdView.
 */
package app.ads2

import listeners.AdEventListener

import app.tracking.EventTracker

import app.ads.AdLoadListener as LoadListener

import analytics3.AdRevenueTracker as AdEventLogger

import strings.StringDecoder as StringDecryptor
import keys.ByteKeys

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import app.prefs.Prefs
import app.tracking2.AppsFlyerHelper
import app.ui2.ClickHandler
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.gps.sdktool.ad.open.ShimmerTextView
import com.hjmobigps.location.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds the ad, pricing, timing and callback state that the companion functions read and write for
 * one ad unit.
 */
class NativeAdLoader(val adUnitId: String) {
    var nativeAd: NativeAd? = null
    /**
     * loadAd seeds this from stored preferences only while it is still 0.
     */
    var ecpm: Float = 0f
    var revenue: Float = 0.0f
    var loadTime: Long = 0L
    var adLoaded: Boolean = false
    var adIndex: Int = 0
    /**
     * Set by loadAd before a request. While it is true, a later loadAd call only swaps the load
     * callback and returns.
     */
    var loading: Boolean = false
    /**
     * An ad counts as valid only when it is present, adLoaded is set and it was loaded less than
     * 3600000 ms ago. After loadAd resets loadTime to 0, the elapsed time equals the current epoch
     * time, so the check fails until loadTime is set again.
     */
    fun isAdValid(): Boolean {
        val currentTime = System.currentTimeMillis()
        val elapsedTime = currentTime - this.loadTime
        return this.nativeAd != null && this.adLoaded && elapsedTime < 3600000
    }
    var loadCallback: LoadListener? = null
    var showCallback: AdEventListener? = null
    /**
     * Stays -1 until show records the position it was given.
     */
    var adPosition: Int = -1
    var previousAd: NativeAd? = null
    var adChoicesEnabled = false
    companion object {
        /**
         * Returns a still-valid ad through onAdLoaded without a network request. Otherwise it
         * clears the old ad, builds an AdLoader wired to this loader's listeners and logs the
         * request before sending it.
         */
        fun loadAd(nativeLoader: NativeAdLoader, context: Context, adChoicesEnabled: Boolean, listener: LoadListener?){
            // Re-enters the load when the two decoded values differ.
            val check = StringDecryptor.decrypt(byteArrayOf(), ByteKeys.key)
            if (check != StringDecryptor.decrypt(byteArrayOf(), ByteKeys.key))
                loadAd(nativeLoader, context, adChoicesEnabled, listener)
            if (nativeLoader.isAdValid()) {
                listener?.onAdLoaded()
                return
            }

            // The callback is replaced even when a load is already running, so the newest caller
            // gets the result.
            listener?.let { nativeLoader.loadCallback = listener }
            if (nativeLoader.loading) return
            nativeLoader.loading = true
            // Clearing the ad and its load time keeps isAdValid false until the new ad arrives.
            nativeLoader.loadTime = 0
            nativeLoader.nativeAd = null

            val adUnitId = nativeLoader.adUnitId
            // The stored value is keyed by ad unit id.
            if (nativeLoader.ecpm == 0.0f) nativeLoader.ecpm = Prefs.getFloatPref(adUnitId)
            nativeLoader.revenue = 0.0f


            val adOptionsBuilder = NativeAdOptions.Builder()
            nativeLoader.adChoicesEnabled = adChoicesEnabled
            // AdChoices placement is set only when enabled; otherwise the SDK default applies.
            if (adChoicesEnabled) {
                adOptionsBuilder.setAdChoicesPlacement(2)
            }
            val adLoader = AdLoader.Builder(context, adUnitId)
                .forNativeAd(NativeAdListener(nativeLoader))
                .withAdListener(NativeAdEventListener(nativeLoader, context, adChoicesEnabled))
                .withNativeAdOptions(adOptionsBuilder.build())
                .build()

            // The first request (adIndex 0) is logged through the async variant, and later
            // requests pass their index.
            with(AdEventLogger) {
                if (nativeLoader.adIndex == 0) {
                    logAdRequestAsync(adUnitId, 2.toString(), 1)
                } else {
                    logAdRequest(adUnitId, 2.toString(), 1, nativeLoader.adIndex)
                }
            }
            EventTracker.countEvent(2217, adUnitId)
            val adRequest = AdRequest.Builder().build()
            adLoader.loadAd(adRequest)
        }

        /**
         * Fails through onAdShowFail when the activity is finishing or destroyed or the ad is no
         * longer valid. Otherwise it records the listener and position and inflates the ad.
         */
        fun show(nativeLoader: NativeAdLoader, activity: Activity, position: Int,  adContainer: ViewGroup,
                 layout: Int, closeButton: Boolean, listener: AdEventListener) {
            if (activity.isFinishing || activity.isDestroyed || !nativeLoader.isAdValid()) {
                listener.onAdShowFail(
                    StringDecryptor.decrypt(byteArrayOf(), ByteKeys.key),
                    StringDecryptor.decrypt(byteArrayOf(), ByteKeys.key))
                return
            }
            nativeLoader.showCallback = listener
            nativeLoader.adPosition = position
            // The paid-event listener is attached at show time, not at load time.
            nativeLoader.nativeAd?.setOnPaidEventListener(NativeAdListener(nativeLoader))
            nativeLoader.nativeAd?.let { nativeAd ->
                CoroutineScope(Dispatchers.Main).launch {
                    NativeAdInflater(activity, layout, adContainer, nativeLoader, nativeAd, closeButton).inflate()
                }
            } ?: run {
                listener.onAdShowFail(
                    StringDecryptor.decrypt(byteArrayOf(), ByteKeys.key),
                    StringDecryptor.decrypt(byteArrayOf(), ByteKeys.key))
            }
        }

        /**
         * Fills the ad view's asset views from the ad. Missing text assets become INVISIBLE so
         * they keep their layout space, while a missing icon becomes GONE.
         */
        fun populateView(nativeLoader: NativeAdLoader, unifiedNativeAd: NativeAd, view: NativeAdView, closeButton: Boolean) {
            val nadClose = view.findViewById<ViewGroup>(R.id.na_ad_close)
            if (closeButton) {
                nadClose.visibility = View.VISIBLE
                val tvAdClose: TextView = view.findViewById(R.id.tv_ad_close)
                val ivAdClose: ImageView = view.findViewById(R.id.iv_ad_close)
                tvAdClose.visibility = View.VISIBLE
                ivAdClose.visibility = View.GONE
                // CountdownUpdater and ClickHandler receive the same IntRef, so the click handler
                // sees the current count, which starts at 3.
                val adCloseCountDown = Ref.IntRef()
                adCloseCountDown.element = 3
                CoroutineScope(Dispatchers.Main).launch {
                    CountdownUpdater(adCloseCountDown, tvAdClose, ivAdClose)
                }
                view.findViewById<View>(R.id.na_cl_close)?.setOnClickListener(
                    ClickHandler(2, adCloseCountDown,view))
            } else {
                nadClose.visibility = View.GONE
            }

            // The cast throws ClassCastException if na_ad_media is not a MediaView.
            val mediaView = view.findViewById<View>(R.id.na_ad_media) as MediaView
            view.mediaView = mediaView
            view.mediaView?.visibility = View.VISIBLE

// Set other ad assets.
            view.headlineView = view.findViewById<TextView>(R.id.na_ad_headline)
            view.bodyView = view.findViewById<TextView>(R.id.na_ad_body)
            if (nativeLoader.adChoicesEnabled) {
                val tvTest = view.findViewById<View>(R.id.na_bt_bg) as ShimmerTextView
                tvTest.visibility = View.VISIBLE
                tvTest.setShimmerAutoStart(true)
                tvTest.setShimmerRepeatCount(1)
                // Start the shimmer animation unless it is already running.
                val animator: ValueAnimator = tvTest.shimmerAnimator
                if (!animator.isRunning) {
                    tvTest.shimmerStopped = false
                    val repeats = tvTest.shimmerRepeats
                    // A negative repeat setting maps to -1, which is ValueAnimator.INFINITE.
                    // Otherwise one run is subtracted and the result is floored at 0, so repeats
                    // of 1 gives repeatCount 0, a single run.
                    animator.repeatCount = if (repeats < 0) -1 else (repeats - 1).coerceAtLeast(0)
                    if (!animator.isRunning) {
                        animator.start()
                    }
                }
            }
            view.callToActionView = view.findViewById<TextView>(R.id.na_ad_action)
            view.iconView = view.findViewById(R.id.na_ad_app_icon)
            view.priceView = view.findViewById(R.id.na_ad_price)
            view.starRatingView = view.findViewById(R.id.na_ad_stars)
            view.storeView = view.findViewById(R.id.na_ad_store)
            view.advertiserView = view.findViewById(R.id.na_ad_advertiser)

            (view.headlineView as TextView?)?.text = unifiedNativeAd.headline
            // The not-null assertion relies on mediaView having been assigned above.
            view.mediaView!!.mediaContent = unifiedNativeAd.mediaContent

            // A null body clears the text so stale text from an earlier ad is not shown.
            if (unifiedNativeAd.body == null) {
                (view.bodyView as TextView?)?.text = ""
            } else {
                (view.bodyView as TextView?)?.text = unifiedNativeAd.body
            }

            if (unifiedNativeAd.callToAction == null) {
                view.callToActionView!!.visibility = View.INVISIBLE
            } else {
                view.callToActionView!!.visibility = View.VISIBLE
                (view.callToActionView as TextView?)?.text = unifiedNativeAd.callToAction
            }

            if (unifiedNativeAd.icon == null) {
                view.iconView!!.visibility = View.GONE
            } else {
                (view.iconView as ImageView?)?.setImageDrawable(
                    unifiedNativeAd.icon!!.drawable
                )
            }

            if (unifiedNativeAd.price == null) {
                view.priceView!!.visibility = View.INVISIBLE
            } else {
                view.priceView!!.visibility = View.VISIBLE
                (view.priceView as TextView?)?.text = unifiedNativeAd.price
            }

            if (unifiedNativeAd.store == null) {
                view.storeView!!.visibility = View.INVISIBLE
            } else {
                view.storeView!!.visibility = View.VISIBLE
                (view.storeView as TextView?)?.text = unifiedNativeAd.store
            }

            if (unifiedNativeAd.starRating == null) {
                view.starRatingView!!.visibility = View.INVISIBLE
            } else {
                (view.starRatingView as RatingBar?)?.rating = unifiedNativeAd.starRating!!.toFloat()
                view.starRatingView!!.visibility = View.VISIBLE
            }

            if (unifiedNativeAd.advertiser == null) {
                view.advertiserView!!.visibility = View.INVISIBLE
            } else {
                (view.advertiserView as TextView?)?.text = unifiedNativeAd.advertiser
                view.advertiserView!!.visibility = View.VISIBLE
            }

            // The asset views are assigned before this call so the SDK can register them with the
            // ad.
            view.setNativeAd(unifiedNativeAd)

            val vc = unifiedNativeAd.mediaContent?.videoController

            // Video lifecycle callbacks are attached only when the media content actually has
            // video.
            if (unifiedNativeAd.mediaContent != null && unifiedNativeAd.mediaContent!!.hasVideoContent()) {
                vc?.videoLifecycleCallbacks =
                    VideoLifecycleListener()
            }
        }

    }
}
