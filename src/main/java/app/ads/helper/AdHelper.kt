/*
 * Accepts ad requests by queueing Token objects on AdManager rather than loading ads itself. A
 * preload queues a token of type 2217, and loadAd, along with its alias loadRewardVideo, queues
 * one of type 2221. Both use channel 12860 and carry the caller's listener. Readiness checks
 * always return false, and showAd reports a show failure to its listener at once.
 */
package app.ads.helper

import android.app.Application
import android.content.Context
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.ads.AdLoadListener
import ads.stats.AdManager
import app.ads6.NoOpAdListener
import strings.StringDecoder
import keys.ByteKeys
import data.model.Token

object AdHelper {
    private val bannerEventListeners = mutableListOf<Any>()
    private val splashEventListeners = mutableListOf<Any>()
    private val interstitialEventListeners = mutableListOf<Any>()
    private val nativeEventListeners = mutableListOf<Any>()
    private val rewardVideoEventListeners = mutableListOf<Any>()

    @JvmStatic
    fun preload(context: Context, unitId: String, listener: AdLoadListener?) {
        // The listener travels inside the token and is not called here, so it only hears back
        // through AdManager's handling of the queue.
        val token = Token(
            channel = 12860,
            unitId = unitId,
            type = 2217,
            loadListener = listener,
        )
        AdManager.addPendingAd(token)
    }

    @JvmStatic
    fun loadAd(application: Application, unitId: String, listener: AdLoadListener?) {
        val check = StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
        // Re-enters only when the two decoded values differ
        if (check != StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)) {
            loadAd(application, unitId, listener)
        }
        // Each call queues a new token, so calling twice for the same unitId queues two requests.
        val token = Token(
            channel = 12860,
            unitId = unitId,
            type = 2221,
            loadListener = listener,
        )
        AdManager.addPendingAd(token)
    }

    /** [loadAd] (a rewarded request, 2221), under the name ads.stats.AdManager calls. */
    @JvmStatic
    fun loadRewardVideo(application: Application, unitId: String, listener: AdLoadListener?) =
        loadAd(application, unitId, listener)

    /** The queue-only platform holds no loaded ads, so none is ever ready to show. */
    @JvmStatic
    fun isInterstitialReady(unitId: String): Boolean = false

    @JvmStatic
    fun cancelAd(unitId: String) {
        val check = StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
        // Re-enters only when the two decoded values differ; otherwise nothing happens
        if (check != StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)) {
            cancelAd(unitId)
        }
    }

    @JvmStatic
    fun showAd(
        activity: FragmentActivity,
        parent: FrameLayout,
        unitId: String,
        width: Int,
        height: Int,
        listener: NoOpAdListener
    ) {
        // Nothing is added to parent and the width and height go unused; the listener always
        // receives onAdShowFail straight away.
        listener.onAdShowFail(
            StringDecoder.decode(byteArrayOf(), ByteKeys.KEY),
            StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
        )
    }

    const val defaultFlag = 0
}
