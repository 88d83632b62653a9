/*
 * Holds one analytics event as mutable fields and renders it as a JSON string. The string is keyed
 * by AnaytisBase constants.
 */
package analytics2

import org.json.JSONObject

data class EventPayload(
    var eventName: String = "",
    var timestamp: Long = 0L,
    var sessionId: String = "",
    var screenName: String = "",
    var source: String = "",
    var extras: String = ""
) {
    override fun toString(): String {
        return JSONObject().apply {
            put(AnaytisBase.EVENT_NAME_KEY, eventName)      // 顶层字段
            put(AnaytisBase.TIMESTAMP_KEY, timestamp)
            // eventName and timestamp are always written, even as "" or 0. The four optional
            // fields are omitted when empty rather than sent as empty strings.
            if (sessionId.isNotEmpty()) put(AnaytisBase.SESSION_ID_KEY, sessionId)
            if (screenName.isNotEmpty()) put(AnaytisBase.SCREEN_NAME_KEY, screenName)
            if (extras.isNotEmpty()) put(AnaytisBase.EXTRAS_KEY, extras)
            if (source.isNotEmpty()) put(AnaytisBase.SOURCE_KEY, source)
        }.toString()
    }
}
