package app.filter

import app.prefs2.SharedPrefs

/** Event ids that remote config turned off: a comma-separated list in the settings. */
object EventFilter {
    const val BLOCKED_IDS_KEY = "blocked_event_ids"

    @JvmStatic
    fun isBlocked(id: Int, name: String): Boolean {
        val list = SharedPrefs.getStringOrDefault(BLOCKED_IDS_KEY, "")
        if (list.isEmpty()) return false
        return list.split(',').any { it.trim() == id.toString() }
    }
}
