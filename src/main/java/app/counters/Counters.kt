package app.counters

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import app.prefs.PrefsStore
import app.prefs2.SharedPrefs
import app.store.KeyValueStore

/** Today's counts of actions, screen opens, screen shows and events, by id, and the stamp times. */
object Counters {
    const val actionCountKey = "count_action_"
    const val openCountKey = "count_open_"
    const val showCountKey = "count_show_"
    const val eventCountKey = "count_event_"
    const val timestampKey = "stamp_"
    /** Setting: how long (seconds) a stamp counts as recent. */
    const val timeoutKey = "stamp_timeout"

    @JvmStatic
    val instance: Counters get() = this

    private fun today(prefix: String, id: Int) =
        KeyValueStore.getInt(prefix + id + PrefsStore.keySuffix(PrefsStore.defaultStore), 0)

    @JvmStatic
    fun actionCount(id: Int): Int = today(actionCountKey, id)

    @JvmStatic
    fun openCount(counters: Counters, id: Int): Int = today(openCountKey, id)

    @JvmStatic
    fun showCount(counters: Counters, id: Int): Int = today(showCountKey, id)

    @JvmStatic
    fun eventCount(id: Int): Int = today(eventCountKey, id)

    /** Whether the app is in the foreground (a session is running). */
    @JvmStatic
    fun isSessionActive(counters: Counters): Boolean = runCatching {
        ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
    }.getOrDefault(false)

    /** Milliseconds since [name] was stamped (EventTracker.saveTimestamp); Long.MAX_VALUE if never. */
    @JvmStatic
    fun elapsedSince(name: String): Long {
        val at = SharedPrefs.getLong(0L, timestampKey + name)
        return if (at == 0L) Long.MAX_VALUE else System.currentTimeMillis() - at
    }
}
