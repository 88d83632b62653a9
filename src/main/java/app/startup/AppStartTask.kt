/*
 * Runs application startup work for Fundnles, chosen by kind. Kind 0 runs three independent steps,
 * each in its own try block so that a failure in one does not stop the next: initializing
 * NotificationHub, a once-per-calendar-day check gated on notification permission, and clearing
 * the first-launch flag. Any other kind evicts expired geocoding cache entries and writes an info
 * log. Every step catches Throwable, printing or dropping it, so run() never throws to its caller.
 */
package app.startup

import android.util.Log
import app.analytics.EventLogger
import keys.ByteKeys
import app.launcher.ActivityLauncher
import app.location.Constants
import app.location.GeocodingCache
import app.location.LocationPermissions
import app.location.PrefsHelper
import app.notice.OngoingNotification
import app.notice.NotificationHub
import strings.StringDecoder
import app.widget.WidgetContentProvider
import lormevo.auggruit.flashorit.technusio.Fundnles
import java.util.Calendar

class AppStartTask(private val application: Fundnles, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val app = application
                try {
                    val lifecycle =
                        WidgetContentProvider
                    val locator = ActivityLauncher
                    val renderer = WidgetContentProvider
                    // WidgetContentProvider is passed as both the lifecycle and renderer
                    // arguments, with ActivityLauncher as the locator between them.
                    NotificationHub.instance.initialize(app, lifecycle, locator, renderer, true)
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
                try {
                    val ctx = application
                    if (LocationPermissions.isNotificationGranted(ctx)) {
                        val key = Constants.DAILY_CHECK_TIME_KEY
                        // With nothing stored, the default 0L is the epoch, which falls on a
                        // different day from now, so the first run counts as a new day.
                        var lastSyncTime = PrefsHelper.getLong(
                            0L,
                            key,
                            Constants.getApp()
                        )
                        val calendar = Calendar.getInstance()
                        calendar.timeInMillis = lastSyncTime
                        val calendar1 = Calendar.getInstance()
                        calendar1.timeInMillis = System.currentTimeMillis()
                        // Year, month and day of month are compared separately in the device's
                        // default time zone; a stored 5 March against a current 5 April differs in
                        // month alone and still counts as a new day.
                        val isSameYear = calendar[Calendar.YEAR] == calendar1[Calendar.YEAR]
                        val isSameMonth = calendar[Calendar.MONTH] == calendar1[Calendar.MONTH]
                        val isSameDay =
                            calendar[Calendar.DAY_OF_MONTH] == calendar1[Calendar.DAY_OF_MONTH]
                        // The current time is saved before logging, so a later run on the same day
                        // finds all three fields equal and skips the log.
                        if (!isSameYear || !isSameMonth || !isSameDay) {
                            lastSyncTime = System.currentTimeMillis()
                            PrefsHelper.saveLong(
                                lastSyncTime, key,
                                Constants.getApp()
                            )
                            EventLogger.logSingle(
                                StringDecoder.decode(
                                    byteArrayOf(), ByteKeys.KEY
                                ),
                                StringDecoder.decode(
                                    byteArrayOf(), ByteKeys.KEY
                                )
                            )
                        }
                        // This check runs on every pass where notification permission is granted,
                        // whether or not the day changed.
                        OngoingNotification.checkActive(true)
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
                try {
                    val flagKey = Constants.FIRST_LAUNCH_KEY
                    val cond =
                        PrefsHelper.consumeFlag(Constants.getApp(), flagKey, true)
                    if (cond) {
                        PrefsHelper.putBoolean(
                            Constants.getApp(),
                            flagKey,
                            false
                        )
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
            else -> {
                val app = application
                try {
                    StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
                    // Eviction and the info log share one try block, so a failure in eviction also
                    // skips the log.
                    GeocodingCache.evictExpired(app)
                    Log.i(
                        app.tag, StringDecoder.decode(
                            byteArrayOf(), ByteKeys.KEY
                        )
                    )
                } catch (e: Throwable) {
                    // Failures here are read for their message and otherwise dropped, with no
                    // trace printed.
                    e.message
                }
            }
        }
    }
}
