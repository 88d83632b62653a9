/*
 * Runs when the Mobile Ads SDK reports that initialization has finished. It sets debugDisabled,
 * then replays each Token queued in pendingEvents. Each token is dispatched by its code to the
 * matching interstitial, app-open, rewarded-interstitial, rewarded-video, show or context load
 * call, and then the queue is emptied.
 */
package app.ads2

import strings.StringDecoder as StringDecryptor
import keys.ByteKeys

import ads.stats.AdManager
import app.tracking2.AppsFlyerHelper
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import data.model.Token

class SdkInitCompleteListener : OnInitializationCompleteListener {

    override fun onInitializationComplete(status: InitializationStatus) {
        debugDisabled = true
        StringDecryptor.decrypt(byteArrayOf(), ByteKeys.KEY)
        StringDecryptor.decrypt(byteArrayOf(), ByteKeys.KEY)
        appOpenHolders
        val eventQueue = pendingEvents
        // Nothing was queued, so there is nothing to replay or clear.
        if (eventQueue.isEmpty()) {
            return
        }
        // Iterating a copy avoids a concurrent-modification error if a replayed call adds to the
        // queue; the clear afterwards removes such additions as well.
        val pendingEvents = ArrayList<Token>()
        pendingEvents.addAll(eventQueue)
        
        // Replay the requests that were queued before initialization finished
        for (task in pendingEvents) {
            // Tokens with any other code are skipped but are still removed by the final clear.
            when (task.code) {
                2216 -> {
                    AdManager.loadInterstitialAd(task.label, task.id, task.extra)
                }
                2217 -> {
                    loadAppOpenAd(AppsFlyerHelper.getApplication(), task.label, task.extra)
                }
                2221 -> {
                    AdManager.loadRewardedInterstitialAd(task.label, task.id, task.extra)
                }
                2223 -> {
                    AdManager.loadRewardVideo(task.label, task.id, task.extra)
                }
                2220 -> {
                    showAdForWrapper(AppsFlyerHelper.getApplication(), task.label, task.extra)
                }
                2437 -> {
                    loadAdForContext(AppsFlyerHelper.getApplication(), task.label, task.extra)
                }
            }
        }
        eventQueue.clear()
    }
}
