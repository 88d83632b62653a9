package analytics2

/**
 * Field names of the queued analytics events (EventQueue, EventPayload) and of the attribution
 * parameters (AppsFlyerListener). The first commit has no such class; each value is its own
 * name, so that the fields stay apart. EventSendJob and EventPayload spell it AnaytisBase with
 * the *_KEY names: one set of keys for the queue, so both spellings give the same values.
 */
object AttributionKeys {
    const val EVENT_NAME = "event_name"
    const val TIMESTAMP = "timestamp"
    const val SESSION_ID = "session_id"
    const val SCREEN_NAME = "screen_name"
    const val SOURCE = "source"
    const val EXTRAS = "extras"

    const val EVENT_NAME_KEY = EVENT_NAME
    const val TIMESTAMP_KEY = TIMESTAMP
    const val SESSION_ID_KEY = SESSION_ID
    const val SCREEN_NAME_KEY = SCREEN_NAME
    const val SOURCE_KEY = SOURCE
    const val EXTRAS_KEY = EXTRAS

    const val MEDIA_SOURCE_KEY = "media_source"
    const val ADSET_KEY = "adset"
    const val CAMPAIGN_KEY = "campaign"
}

/** The spelling EventSendJob and EventPayload use for [AttributionKeys]. */
typealias AnaytisBase = AttributionKeys
