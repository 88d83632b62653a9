/*
 * Decides after each queued event whether to upload now or later. Every upload path calls
 * flushPending and then TelemetryClient.reportStartup.
 */
package analytics2

import app.flow.TelemetryClient

internal object FlushScheduler {
    fun flush(eventName: String) {
        // Skips entirely while an upload is running; the queued event waits for a later call.
        if (EventQueue.uploading.get()) return

        when {
            eventName in AnalyticsLogger.allowedEvents -> {  // 关键事件独立上传
                AnalyticsLogger.flushPending()
                TelemetryClient.reportStartup()
            }
            AnalyticsLogger.isAppStarted() -> {  // 应用在前台时立即上传
                AnalyticsLogger.flushPending()
                TelemetryClient.reportStartup()
            }

            EventQueue.batchSize() >= 20 -> {  // 达到 20 条时立即上传
                AnalyticsLogger.flushPending()
                TelemetryClient.reportStartup()
            }

            else -> {
                // Only schedules when no delayed flush is pending and the background queue holds 1
                // to 19 events, so repeated events in that state share one timer.
                if (AnalyticsLogger.pendingFlush == null && EventQueue.batchSize() != 0 && EventQueue.batchSize() < 20 && !EventQueue.uploading.get() && !AnalyticsLogger.isAppStarted()) {  // 后台且不足 20 条时，10 分钟后上传
                    AnalyticsLogger.pendingFlush = Runnable {
                        AnalyticsLogger.flushPending()
                        TelemetryClient.reportStartup()
                    }
                    // 10 * 60 * 1000 = 600000 ms, ten minutes on the main looper.
                    AnalyticsLogger.mainHandler.postDelayed(AnalyticsLogger.pendingFlush!!, 10 * 60 * 1000L)
                }
            }
        }
    }
}
