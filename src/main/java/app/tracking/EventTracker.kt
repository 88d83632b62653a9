package app.tracking

import app.counters.Counters
import strings.StringDecoder as StringCipher
import app.filter.EventFilter
import keys.ByteKeys as CipherKeys
import app.prefs.PrefsStore
import app.store.KeyValueStore
import app.validation.EventValidator

/**
 * Screen and event counters kept in [ScreenState] and persisted through [KeyValueStore].
 */
object EventTracker {

    @JvmStatic
    fun countAction(id: Int, name: String) {
        if (!EventFilter.isBlocked(id, "") && EventValidator.isValid(name)) {
            val count = Counters.actionCount(id)
            val key = Counters.actionCountKey + id + PrefsStore.keySuffix(PrefsStore.defaultStore)
            KeyValueStore.putInt(count + 1, key)
        }
    }

    @JvmStatic
    fun openScreen(name: String, id: Int, vararg pairs: Pair<String, Any>) {
        val now = System.currentTimeMillis()
        ScreenState.openTimes[name] = now
        ScreenState.viewCounts[now] = 0
        ScreenState.screenParams[name] = mapOf(*pairs)
        ScreenState.openFlags[now] = 1
        if (EventFilter.isBlocked(id, name)) {
            return
        }
        if (EventValidator.isValid(name)) {
            val count = Counters.openCount(Counters.instance, id)
            val key = Counters.openCountKey + id + PrefsStore.keySuffix(PrefsStore.defaultStore)
            KeyValueStore.putInt(count + 1, key)
        }
    }

    @JvmStatic
    fun countEvent(id: Int, name: String) {
        val expected = StringCipher.decrypt(byteArrayOf(), CipherKeys.key)
        if (expected != StringCipher.decrypt(byteArrayOf(), CipherKeys.key)) {
            countEvent(id, name)
        }
        if (!EventFilter.isBlocked(id, name) && EventValidator.isValid(name)) {
            val count = Counters.eventCount(id)
            val key = Counters.eventCountKey + id + PrefsStore.keySuffix(PrefsStore.defaultStore)
            KeyValueStore.putInt(count + 1, key)
        }
    }

    /** Counts one more event [id] for [name] (the ad load listeners count failed loads by ad type and unit). */
    @JvmStatic
    fun incrementCounter(id: Int, name: String) = countEvent(id, name)

    @JvmStatic
    fun saveTimestamp(name: String) {
        val key = Counters.timestampKey + name
        PrefsStore.putTime(System.currentTimeMillis(), key)
    }

    /** True while the session is active and [name] was stamped within the timeout (seconds, default 1800). */
    @JvmStatic
    fun isRecent(name: String): Boolean {
        val sessionActive = Counters.isSessionActive(Counters.instance)
        val timeout = KeyValueStore.getInt(Counters.timeoutKey, 1800) * 1000L
        return sessionActive && Counters.elapsedSince(name) <= timeout
    }

    @JvmStatic
    fun showScreen(type: Int, id: Int, name: String) {
        if (EventFilter.isBlocked(id, name)) {
            return
        }
        if (EventValidator.isValid(name)) {
            val count = Counters.showCount(Counters.instance, id)
            val key = Counters.showCountKey + id + PrefsStore.keySuffix(PrefsStore.defaultStore)
            KeyValueStore.putInt(count + 1, key)
        }
        ScreenState.currentScreen = name
        ScreenState.shownAt = System.currentTimeMillis()
        ScreenState.screenId = id
        ScreenState.screenType = type
        ScreenState.details = ""
        val openedAt = ScreenState.openTimes[name]
        if (openedAt != null) {
            val viewCounts = ScreenState.viewCounts
            val count = viewCounts[openedAt] ?: 0
            viewCounts[openedAt] = count + 1
        }
    }

    /** [showScreen] under the name the ad callbacks call when an ad [name] of [type] is clicked. */
    @JvmStatic
    fun setCurrentScreen(type: Int, id: Int, name: String) = showScreen(type, id, name)

    /** [openScreen] under the name the ad callbacks call when an ad [name] is shown. */
    @JvmStatic
    fun trackScreen(name: String, id: Int) = openScreen(name, id)
}
