/*
 * Bundles three separate jobs behind one no-argument function, picked by kind, and casts the four
 * Any fields to a different type for each job. Kind 0 logs a request and then loads a native ad,
 * and kind 1 shows a banner ad. Any other kind moves a WorkManager job into the foreground and
 * updates its notification. The casts are the caller's contract: fields of the wrong type for the
 * kind throw ClassCastException.
 */
package ad.display

import strings.StringDecoder
import keys.ByteKeys as AdKeys
import analytics2.AnalyticsLogger
import android.content.Context
import android.content.Intent
import android.widget.FrameLayout
import androidx.work.impl.foreground.SystemForegroundService
import adcallback.AdCallback
import ads.stats.AdManager as AdLoader
import app.ads5.AdLauncher
import tasks.ViewBindAction as NativeAdBinder
import app.ads6.AdManager
import app.common.AppHolder
import app.common.RunningWork
import app.json.ServiceProvider
import androidx.work.ForegroundInfo
import androidx.work.Logger
import androidx.core.content.ContextCompat
import foreground.LogScope
import foreground.WakeLocks
import lormevo.auggruit.flashorit.aversen.trinkcho.alleien.InfurrenActivity
import androidx.work.impl.foreground.SystemForegroundDispatcher
import java.util.UUID

class SwitchAction(@JvmField val kind: Int,
                   @JvmField val target: Any,
                   @JvmField val subject: Any,
                   @JvmField val payload: Any,
                   @JvmField val extra: Any
                  ) :
    kotlin.jvm.functions.Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
            // payload holds the slot string, and a non-numeric value becomes slot 0.
            val slotId = (payload as String).toIntOrNull() ?: 0
            val show = AdShownReport(extra as AdCallback, 1)
            val click = ServiceProvider(7)
            val activity = target as InfurrenActivity
            val viewGroup = subject as FrameLayout
            val unitId = AdLauncher.currentUnit()
            val pairs = arrayOf(
                    StringDecoder.decode(byteArrayOf(), AdKeys.KEY) to slotId.toString(),
                    StringDecoder.decode(byteArrayOf(), AdKeys.KEY) to unitId)
            AnalyticsLogger.logEventAsync(100503.toString(), System.currentTimeMillis(), *pairs)
            // The event above is sent even when unitId is empty. Only the load is skipped then.
            if (unitId.length != 0) {
                val binder = NativeAdBinder(viewGroup, show, activity, click)
                AdLoader.load(activity, viewGroup, unitId, slotId, AdManager.placementFor(2217, unitId),
                        com.hjmobigps.location.R.layout.bouover, com.hjmobigps.location.R.layout.excharsit, binder)
            }
            Unit
            }

            1 -> {
            val slotId = (payload as String).toIntOrNull() ?: 0
            val callback = AdShownReport(extra as AdCallback, 0)
            AdManager.showBannerAd(
                    (target as InfurrenActivity), (subject as FrameLayout), slotId,
                    com.hjmobigps.location.R.layout.pronou, com.hjmobigps.location.R.layout.repliecraf, callback)
            Unit
            }

            else -> {
        val updater = target as LogScope
        val id = subject as UUID
        val foregroundInfo = payload as ForegroundInfo
        val context = extra as Context

        val workSpecId = id.toString()


        val workSpec = updater.workSpecDao.getWorkSpec(workSpecId)

        // The work must still exist and be unfinished. Otherwise the call throws instead of
        // posting a notification for completed work.
        if (workSpec == null || workSpec.state.isFinished) {
            throw IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
        }

        val processor = updater.processor

        // Holding processor.lock keeps the move from enqueuedWorks to foregroundWorks and the
        // wake-lock setup consistent with other code that synchronizes on the same lock.
        synchronized(processor.lock) {
            Logger.get()

            // Removing the entry means only the first call for a given id promotes the work. Later
            // calls get null and go straight on to the notify step.
            val wrapper = (processor.enqueuedWorks.remove(workSpecId) as RunningWork?)
            if (wrapper != null) {
                // A single wake lock on the processor serves every foreground work. It is created
                // and acquired only while none is held.
                if (processor.wakeLock == null) {
                    val newWakeLock = WakeLocks.newWakeLock(processor.context, "ProcessorForegroundLck")
                    processor.wakeLock = newWakeLock
                    newWakeLock.acquire()
                }

                processor.foregroundWorks[workSpecId] = wrapper
                // ContextCompat calls startForegroundService where the platform requires it and
                // startService otherwise.
                val startIntent = SystemForegroundDispatcher.createStartForegroundIntent(processor.context, AppHolder.generationalIdOf(wrapper.workSpec), foregroundInfo)
                ContextCompat.startForegroundService(processor.context, startIntent)
            }
        }


        val generationalId = AppHolder.generationalIdOf(workSpec)


        // Whether or not the work was promoted above, this ACTION_NOTIFY intent carries the
        // notification, its id and service type, plus the work spec id and generation. The service
        // can then tie the update to this exact generation of the work.
        val intent = Intent(context, SystemForegroundService::class.java)
        intent.action = "ACTION_NOTIFY"
        intent.putExtra("KEY_NOTIFICATION_ID", foregroundInfo.notificationId)
        intent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", foregroundInfo.foregroundServiceType)
        intent.putExtra("KEY_NOTIFICATION", foregroundInfo.notification)
        intent.putExtra("KEY_WORKSPEC_ID", generationalId.workSpecId)
        intent.putExtra("KEY_GENERATION", generationalId.generation)
        context.startService(intent)
        // This branch returns null, while both ad branches return Unit.
        null
            }
        }
    }

}
