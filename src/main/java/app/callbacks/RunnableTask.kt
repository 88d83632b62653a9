/*
 * Packs many small tasks into one Runnable: the kind code given at construction selects a branch
 * in run, which casts target and payload to the types that branch needs. Most branches forward
 * both to a static helper. A few run inline: finishing a job, stopping work through a launcher
 * read by reflection, wrapping a runnable so a serial executor moves on, and timing an HTTP
 * connection. The kind must match the target and payload types, or the cast fails.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.callbacks

import androidx.work.impl.WorkLauncher
import app.ping.PingCallback
import androidx.work.impl.background.greedy.TimeLimiter
import app.runtime.SerialExecutor
import androidx.work.impl.StartStopToken

import android.app.job.JobParameters
import android.content.Context
import android.view.WindowInsets

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAudio
import com.inmobi.media.A8
import com.inmobi.media.F1
import com.inmobi.media.F6
import com.inmobi.media.G1
import com.inmobi.media.Hb
import com.inmobi.media.Ib
import com.inmobi.media.Ja
import com.inmobi.media.K6
import com.inmobi.media.L0
import com.inmobi.media.L6
import com.inmobi.media.N7
import com.inmobi.media.N9
import com.inmobi.media.P6
import com.inmobi.media.Rc
import com.inmobi.media.Re
import com.inmobi.media.Sa
import com.inmobi.media.Sc
import com.inmobi.media.U0
import com.inmobi.media.Ve
import com.inmobi.media.Wa
import com.inmobi.media.a4
import com.inmobi.media.a9
import com.inmobi.media.d9
import com.inmobi.media.f2
import com.inmobi.media.h2
import com.inmobi.media.m9
import com.inmobi.media.xe
import com.inmobi.media.z8
import com.inmobi.sdk.InMobiSdk
import com.inmobi.sdk.SdkInitializationListener

import java.net.HttpURLConnection
import java.net.URL
import java.util.LinkedHashMap

import org.json.JSONObject

/**
 * Runnable whose body is selected by [kind].
 */
class RunnableTask(
    val kind: Int,
    val target: Any?,
    val payload: Any?
) : Runnable {

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            // Finishes the job and passes false, so no reschedule is requested.
            0 -> {
                (target as JobInfoSchedulerService).jobFinished(payload as JobParameters, false)
            }
            // TimeLimiter's launcher is private in WorkManager: read by reflection.
            1 -> (TimeLimiter::class.java.getDeclaredField("launcher").apply { isAccessible = true }.get(target) as WorkLauncher).stopWork(payload as StartStopToken, 3)
            2 -> InMobiSdk.c(target as SdkInitializationListener, payload as String)
            // Runs the wrapped task, then lets the serial executor start its next task. The
            // finally block keeps the queue moving even if the task throws.
            3 -> {
                val runnable = payload as Runnable
                val serialExecutor = target as SerialExecutor
                try {
                    runnable.run()
                } finally {
                    serialExecutor.scheduleNext()
                }
            }
            // Times how long opening a connection to the URL in target takes. Any exception,
            // including a timeout past the 3000 ms connect limit, reports -1 instead.
            4 -> {
                val url = target as String
                val callback = payload as PingCallback
                try {
                    val currentTimeMillis = System.currentTimeMillis()
                    val openConnection = URL(url).openConnection()
                    val httpURLConnection = openConnection as HttpURLConnection
                    httpURLConnection.connectTimeout = 3000
                    httpURLConnection.readTimeout = 3000
                    httpURLConnection.connect()
                    // The elapsed time covers URL parsing, opening and connecting, but not reading
                    // a response, since no body is read.
                    val elapsed = System.currentTimeMillis() - currentTimeMillis
                    httpURLConnection.disconnect()
                    callback.invoke(elapsed)
                } catch (e: Exception) {
                    callback.invoke(-1L)
                }
            }
            // Works like kind 3 with target and payload swapped: here the runnable is in target
            // and the executor in payload.
            5 -> {
                val runnable = target as Runnable
                val serialExecutor = payload as SerialExecutor
                try {
                    runnable.run()
                } finally {
                    serialExecutor.scheduleNext()
                }
            }
            // The remaining kinds forward target and payload to static helpers. Kinds 18 to 20
            // share U0.a and kinds 21 to 25 share Ve.a, with the overload chosen by argument
            // types.
            6 -> A8.a(target, payload as A8)
            7 -> F6.a(target as F6, payload as m9)
            8 -> G1.a(target as G1, payload as InMobiAudio)
            9 -> Ib.a(target as (Hb) -> Unit, payload as Hb)
            10 -> K6.a(target as K6, payload as h2)
            11 -> L0.a(target as z8, payload as U0)
            12 -> N7.a(target as f2, payload as N7)
            13 -> N9.a(target as a9, payload as d9)
            14 -> P6.a(target as LinkedHashMap<*, *>, payload as L6)
            15 -> Rc.a(target as Rc, payload as Sc)
            16 -> Re.a(target as Re, payload)
            17 -> Sa.a(target as Sa, payload as String)
            18 -> U0.a(target as Context, payload as U0)
            19 -> U0.a(target as U0, payload as JSONObject)
            20 -> U0.a(target as U0, payload as xe)
            21 -> Ve.a(target as Ve, payload as AdMetaInfo)
            22 -> Ve.a(target as Ve, payload as String)
            23 -> Ve.a(target as Ve, payload as xe)
            24 -> Ve.a(target as Ve, payload as F1)
            25 -> Ve.a(target as Ve, payload as ByteArray)
            26 -> Wa.a(target as Wa, payload as Ja)
            // Kinds 27 and 28 and any unlisted kind use a4 helpers with a Context payload. An
            // unlisted kind falls to the last branch, which expects an Int target.
            27 -> a4.b(target as WindowInsets, payload as Context)
            28 -> {
                val context = payload as Context
                a4.a(target as LinkedHashMap<Int, Any?>, context)
            }
            else -> a4.a(target as Int, payload as Context)
        }
    }
}
