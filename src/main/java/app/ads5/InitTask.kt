/*
 * Runs the startup step picked by the constructor's taskId when the object is invoked as a
 * function. Some steps only read a value or create an SDK handle and discard it, some do nothing,
 * one cancels a queued analytics flush, and one checks time since install, fires one-time
 * callbacks and starts two background report jobs. Any taskId outside the listed cases runs the
 * debug-probe cleaner loop.
 */
package app.ads5

import android.os.Handler
import android.os.Looper

import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics

import lormevo.auggruit.flashorit.aversen.rentevai.quantetai.LacnitActivity

import events.CallbackRegistry
import app.tracking2.AppsFlyerHelper.Companion as AppCore
import analytics2.AnalyticsLogger
import app.prefs2.AppSettings
import app.flow.ReportSender
import app.flow.ReportSenderWithLogging
import startup.LaunchHandler

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import app.runtime.DebugProbesCleaner
import kotlinx.coroutines.launch

/**
 * InitTask - Runs one of several startup tasks, chosen by taskId.
 */
class InitTask(val taskId: Int) : () -> Unit {
    override operator fun invoke() { when (taskId) {
        0 -> {
            AppCore.sConfig
            Unit
        }

        1, 2, 3, 4, 5, 6, 7, 8 -> Unit

        9 -> {
            LacnitActivity.DEFAULT_MODE
            LaunchHandler()
        }

        10 -> FirebaseAnalytics.getInstance(AppCore.getAppContext())

        11 -> AppEventsLogger.newLogger(AppCore.getAppContext())

        12 -> {
            // Drop any pending flush of queued events
            val runnable = AnalyticsLogger.pendingFlush
            // The queued runnable is removed from the handler before the reference is cleared, so
            // it cannot still run later.
            if (runnable != null) {
                AnalyticsLogger.handler.removeCallbacks(runnable)
            }
            AnalyticsLogger.pendingFlush = null
            Unit
        }

        13 -> FirebaseAnalytics.getInstance(AppCore.getAppContext())

        14 -> AppEventsLogger.newLogger(AppCore.getAppContext())

        15 -> Handler(Looper.getMainLooper())

        16, 17, 18, 19, 20, 21, 22, 23, 24, 25 -> Unit

        26 -> {
            // The thresholds are in milliseconds: 12 hours is 43,200,000 and 24 hours is
            // 86,400,000, both within Int range.
            val sinceInstall = System.currentTimeMillis() - AppSettings.getInstallTime()
            // 12 hours after install
            if (sinceInstall > (1000 * 60 * 60 * 12)) {
                val key = AppSettings.halfDayFlagKey
                // The flag is saved before the callback fires, so later runs skip this step once
                // it is set.
                if (!AppCore.getBooleanPreference(key, false)) {
                    AppCore.saveBoolean(key, true)
                    CallbackRegistry.fire(55563825)
                }
            }
            // 24 hours after install
            if (System.currentTimeMillis() - AppSettings.getInstallTime() > (1000 * 60 * 60 * 24)
                && !AppCore.getBooleanPreference(AppSettings.fullDayFlagKey, false)) {

                AppCore.saveBoolean(AppSettings.fullDayFlagKey, true)

                CallbackRegistry.fire(55564380)
            }
            CallbackRegistry.record(56446830)
            // Both report jobs are launched without waiting, so invoke returns before they finish.
            CoroutineScope(Dispatchers.IO).launch(block = ReportSender(2, null))
            CoroutineScope(Dispatchers.IO).launch(block = ReportSenderWithLogging(2, null))
            Unit
        }

        else -> DebugProbesCleaner.runCleanerLoop()
    } }
}
