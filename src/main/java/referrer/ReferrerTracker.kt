package referrer

import analytics2.AnalyticsLogger

/**
 * The install referrer's arrival, as the Play install-referrer listener (app.ads4.AdCallbackHandler)
 * reports it: [recordEvent] logs an analytics event that is only its id; [onReferrerReceived] hands
 * the referrer to the actions that waited for it in [pendingEvents], once each.
 */
object ReferrerTracker {
    @JvmField
    val pendingEvents: MutableList<(String) -> Unit> = ArrayList()

    @JvmStatic
    fun recordEvent(eventId: Int) = AnalyticsLogger.track(eventId)

    @JvmStatic
    fun onReferrerReceived(referrer: String) {
        val waiting = synchronized(pendingEvents) {
            ArrayList(pendingEvents).also { pendingEvents.clear() }
        }
        for (action in waiting) {
            action(referrer)
        }
    }
}
