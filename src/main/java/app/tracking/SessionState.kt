package app.tracking

/**
 * The ad unit whose show session is open ([currentKey], "" when none); a closed ad ends its session
 * (AdEventHandler and AdCallbackHandler call [clearSession] with the unit's key).
 */
object SessionState {
    @JvmField
    @Volatile
    var currentKey = ""

    @JvmStatic
    fun clearSession(key: String) {
        if (currentKey == key) currentKey = ""
    }
}
