/*
 * Handles show, show-failure, click and close events for one shown ad placement by updating shared
 * state on AdPreloader and AppConfigurator. On show, the placement leaves normalQueue and
 * pendingLoads so it is not offered again. On failure or close, AppConfigurator.userId and
 * activityRef are cleared and the callback gets false or true. A close also resets isReady and
 * starts another load through loadUnitWithFallback. Every mode branch runs the same steps.
 */
package app.ads6

import app.ads6.AdManager as AdPreloader

import android.app.Activity
import listeners.AdEventListener
import app.ads5.AppConfigurator
import app.flow.EncodedStrings
import app.prefs2.AppSettings
import app.prefs2.SharedPrefs
import app.tracking.EventTracker
import app.tracking.SessionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class AdEventHandler(
    @JvmField val placement: String,
    @JvmField val adSlot: Int,
    @JvmField val activity: Activity,
    @JvmField val callback: (Boolean) -> Unit,
    @JvmField val mode: Int,
) : AdEventListener {

    override fun onAdShow() {
        when (mode) {
            0, 1 -> {
                AdPreloader.normalQueue.remove(placement)
                // removeIf drops every pending entry keyed by this placement, so duplicate entries
                // all go.
                AdPreloader.pendingLoads.removeIf { it.key == placement }
                // The value counts as 2 when AppSettings.isConfigured() is true; otherwise it is
                // read from SharedPrefs with default 0. For example, not configured and nothing
                // stored gives 0, which is not 2, so isReady becomes true.
                if ((if (AppSettings.isConfigured()) 2
                    else SharedPrefs.getInt(EncodedStrings.stringKey32, 0)) != 2) AdPreloader.isReady = true
                EventTracker.trackScreen(placement, 2216)
            }
            else -> {
                AdPreloader.normalQueue.remove(placement)
                AdPreloader.pendingLoads.removeIf { it.key == placement }
                if ((if (AppSettings.isConfigured()) 2
                    else SharedPrefs.getInt(EncodedStrings.stringKey32, 0)) != 2) AdPreloader.isReady = true
                EventTracker.trackScreen(placement, 2216)
            }
        }
    }

    override fun onAdShowFail(code: String, msg: String) {
        when (mode) {
            0, 1 -> {
                AppConfigurator.userId = ""
                AppConfigurator.activityRef = null
                AdPreloader.refreshAdState()
                // false tells the caller the ad was not shown; refreshAdState runs first, so
                // shared ad state is updated before the caller reacts.
                callback.invoke(false)
            }
            else -> {
                AppConfigurator.userId = ""
                AppConfigurator.activityRef = null
                AdPreloader.refreshAdState()
                callback.invoke(false)
            }
        }
    }

    override fun onAdClick() {
        when (mode) {
            0, 1 -> {
                EventTracker.setCurrentScreen(adSlot, 2216, placement)
                // This is the reverse of the onAdShow test: finishTrackedActivity runs only when
                // configured or when the stored value is 2.
                if ((if (AppSettings.isConfigured()) 2
                    else SharedPrefs.getInt(EncodedStrings.stringKey32, 0)) == 2) {
                    AppConfigurator.finishTrackedActivity()
                }
            }
            else -> {
                EventTracker.setCurrentScreen(adSlot, 2216, placement)
                if ((if (AppSettings.isConfigured()) 2
                    else SharedPrefs.getInt(EncodedStrings.stringKey32, 0)) == 2) {
                    AppConfigurator.finishTrackedActivity()
                }
            }
        }
    }

    override fun onAdClose() {
        when (mode) {
            0 -> {
                AppConfigurator.userId = ""
                AppConfigurator.activityRef = null
                AdPreloader.normalQueue.remove(placement)
                AdPreloader.pendingLoads.removeIf { it.key == placement }
                // isReady is cleared before loadUnitWithFallback so the used ad is not reported
                // ready while the next one loads.
                AdPreloader.isReady = false
                AdPreloader.loadUnitWithFallback()
                // Dispatchers.Main queues the block rather than running it inline, so on the main
                // thread clearSession below runs before the callback.
                CoroutineScope(Dispatchers.Main).launch {
                    callback.invoke(true)
                }
                SessionState.clearSession(placement)
            }
            1 -> {
                AppConfigurator.userId = ""
                AppConfigurator.activityRef = null
                AdPreloader.normalQueue.remove(placement)
                AdPreloader.pendingLoads.removeIf { it.key == placement }
                AdPreloader.isReady = false
                AdPreloader.loadUnitWithFallback()
                CoroutineScope(Dispatchers.Main).launch {
                    callback.invoke(true)
                }
                SessionState.clearSession(placement)
            }
            else -> {
                AppConfigurator.userId = ""
                AppConfigurator.activityRef = null
                AdPreloader.normalQueue.remove(placement)
                AdPreloader.pendingLoads.removeIf { it.key == placement }
                AdPreloader.isReady = false
                AdPreloader.loadUnitWithFallback()
                CoroutineScope(Dispatchers.Main).launch {
                    callback.invoke(true)
                }
                SessionState.clearSession(placement)
            }
        }
    }
}
