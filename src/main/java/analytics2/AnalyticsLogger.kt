/*
 * Sends an app event two ways. It logs the event at once to Firebase or Facebook, but only for two
 * decoded event names. It then starts an IO coroutine in EventSendJob, which queues the event and
 * asks FlushScheduler when to upload. The object holds the state those steps share: the
 * main-thread handler, the delayed flush Runnable and the set of events that upload at once.
 * flushPending always runs InitTask(12) on the main thread.
 */
package analytics2

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import app.ads5.InitTask
import app.tracking2.AppsFlyerHelper
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import keys.ByteKeys as ByteConstants
import strings.StringDecoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object AnalyticsLogger {
    /**
     * FlushScheduler uploads events with these decoded names at once, whatever the app state or
     * queue size.
     */
    val allowedEvents = setOf(
        StringDecoder.decode(byteArrayOf(), ByteConstants.KEY),
        StringDecoder.decode(byteArrayOf(), ByteConstants.KEY),
        StringDecoder.decode(byteArrayOf(), ByteConstants.KEY)
    )
    val mainHandler = Handler(Looper.getMainLooper())
    var isSending = false

    /**
     * Lazy, so the SDK instance is only fetched from AppsFlyerHelper's Application on first use.
     */
    val firebaseAnalytics by lazy { FirebaseAnalytics.getInstance(AppsFlyerHelper.getApplication()) }
    val facebookLogger by lazy { AppEventsLogger.newLogger(AppsFlyerHelper.getApplication()) }

    // 10 分钟后定时 flush 的任务
    var pendingFlush: Runnable? = null

    /**
     * Exceptions from direct SDK logging are printed and swallowed, so queueing still happens. The
     * send runs in a new IO scope, so this returns before the event is stored. The timestamp is
     * passed through unchanged.
     */
    fun logEventAsync(eventName: String, timestamp: Long, vararg params: Pair<String, String>) {
        val paramList = ArrayList(params.map { it.first to it.second })
        try {
            logInternal(eventName, paramList)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val fields = mutableMapOf<String, String>()
        if (paramList.isNotEmpty()) {
            val bundle = Bundle()
            paramList.forEach { (k, v) -> bundle.putString(k, v); fields[k] = v }
        }

        CoroutineScope(Dispatchers.IO).launch { EventSendJob.send(paramList, eventName, timestamp) }
    }

    // Other spellings of logEventAsync that callers use (AdPlacement, AdLauncher, app.ads6.AdManager: logEvent;
    // EventStoreTask: sendAnalyticsEvent; InitTask and AdPresenter: track).
    fun logEvent(eventName: String, timestamp: Long, vararg params: Pair<String, String>) =
        logEventAsync(eventName, timestamp, *params)

    fun sendAnalyticsEvent(eventName: String, timestamp: Long, vararg params: Pair<String, String>) =
        logEventAsync(eventName, timestamp, *params)

    fun track(eventName: String, timestamp: Long, vararg params: Pair<String, String>) =
        logEventAsync(eventName, timestamp, *params)

    /** An event that is only its id, now (ads.stats.AdManager). */
    fun track(eventId: Int) = logEventAsync(eventId.toString(), System.currentTimeMillis())

    /** The main-thread handler under the name InitTask reads. */
    val handler: Handler
        get() = mainHandler

    /**
     * Called both from the main thread and from delayed Runnables. It runs the task inline when
     * already on the main looper and otherwise posts it, so InitTask(12) never runs off the main
     * thread.
     */
    fun flushPending() {
        // flush 任务始终在主线程执行
        val task = InitTask(12)
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.invoke()
        } else {
            mainHandler.post { task.invoke() }
        }
    }

    // 公共方法：判断应用是否处于前台（使用 ProcessLifecycleOwner）
    fun isAppStarted(): Boolean {
        // ProcessLifecycleOwner reaches STARTED when the process's first activity starts, so this
        // reads as whether the app is in the foreground.
        return ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
    }

    /**
     * Only the two decoded names compared here are logged to SDKs; any other name does nothing.
     */
    fun logInternal(eventName: String, params: ArrayList<Pair<String, String>>) {
        if (eventName == StringDecoder.decode(byteArrayOf(), ByteConstants.KEY)
            || eventName == StringDecoder.decode(byteArrayOf(), ByteConstants.KEY)) {
            // If building the Bundle fails, an error event carrying the stack trace, the event
            // name and the joined params (for example "a=1, b=2") goes to Firebase. An empty
            // Bundle is then used, so the SDK call below still runs.
            runCatching {
                bundleOf(*params.map { it.first to it.second }.toTypedArray())
            }.onFailure { e ->
                val instance = FirebaseAnalytics.getInstance(AppsFlyerHelper.getApplication())
                val fail = Bundle().apply {
                    putString(StringDecoder.decode(byteArrayOf(), ByteConstants.KEY), e.stackTraceToString())
                    putString(StringDecoder.decode(byteArrayOf(), ByteConstants.KEY), eventName)
                    putString(
                        StringDecoder.decode(byteArrayOf(), ByteConstants.KEY),
                        params.joinToString { "${it.first}=${it.second}" }
                    )
                }

                instance.logEvent(StringDecoder.decode(byteArrayOf(), ByteConstants.KEY), fail)
            }.getOrElse { Bundle() }.also { bundle ->
                if (eventName == StringDecoder.decode(byteArrayOf(), ByteConstants.KEY)) {
                    AppsFlyerHelper.logDebug(
                        StringDecoder.decode(byteArrayOf(), ByteConstants.KEY),
                        StringDecoder.decode(byteArrayOf(), ByteConstants.KEY)
                    )
                    firebaseAnalytics.logEvent(StringDecoder.decode(byteArrayOf(), ByteConstants.KEY), bundle)
                } else if (eventName == StringDecoder.decode(byteArrayOf(), ByteConstants.KEY)) {
                    AppsFlyerHelper.logDebug(
                        StringDecoder.decode(byteArrayOf(), ByteConstants.KEY),
                        StringDecoder.decode(byteArrayOf(), ByteConstants.KEY)
                    )
                    facebookLogger.logEvent(StringDecoder.decode(byteArrayOf(), ByteConstants.KEY), bundle)
                    AppsFlyerHelper.logDebug(
                        StringDecoder.decode(byteArrayOf(), ByteConstants.KEY),
                        StringDecoder.decode(byteArrayOf(), ByteConstants.KEY)
                    )
                    firebaseAnalytics.logEvent(StringDecoder.decode(byteArrayOf(), ByteConstants.KEY), bundle)
                }
            }
        }
    }
}
