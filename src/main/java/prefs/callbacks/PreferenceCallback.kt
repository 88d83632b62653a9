/*
 * Acts as a one-argument function whose behaviour is fixed at construction by caseIndex. Case 0
 * takes a Boolean, logs it and, when it is true, turns the ongoing-notification preference on.
 * Case 1 removes the bound key from a SharedPreferences editor. Every other index treats the
 * argument as a ScaledKey and returns whether its key equals the bound key. Cases 0 and 1 return
 * Unit and all others return a Boolean, so callers of the matching cases must expect a Boolean
 * result.
 */
package prefs.callbacks

import strings.StringDecoder

import android.content.SharedPreferences

import app.ads5.ScaledKey
import app.analytics.EventLogger
import app.notice.OngoingNotification
import keys.ByteKeys

/** One-argument callback bound to [key]; its behaviour is chosen by [caseIndex]. */
class PreferenceCallback(
    val key: String,
    val caseIndex: Int
) : (Any?) -> Any {

    /**
     * The argument must have the type its case expects: a wrong type, or null in any case, makes
     * the cast throw before anything else runs.
     */
    override fun invoke(p1: Any?): Any {
        val self = key
        when (caseIndex) {
            0 -> {
                val b = p1 as Boolean
                // This pair is logged on every call, whether the flag is true or false.
                EventLogger.logPair(self, EventLogger.FIVE)
                if (b) {
                    EventLogger.logSingle(StringDecoder.decode(byteArrayOf(), ByteKeys.KEY), StringDecoder.decode(byteArrayOf(), ByteKeys.KEY))
                    // Only a true flag changes the preference; false never switches it off here.
                    OngoingNotification.PreferenceStore.setEnabled(true)
                }
                return kotlin.Unit
            }
            1 -> {
                val editor = p1 as SharedPreferences.Editor
                // The removal is only recorded in the editor and takes effect when the caller
                // commits or applies that editor.
                editor.remove(self)
                return kotlin.Unit
            }
            2 -> {
                val scaledKey = p1 as ScaledKey
                // For example, PreferenceCallback("a", 3) returns true for a ScaledKey whose key
                // is "a" and false for one whose key is "b".
                return scaledKey.key == self
            }
            3 -> {
                val scaledKey = p1 as ScaledKey
                return scaledKey.key == self
            }
            4 -> {
                val scaledKey = p1 as ScaledKey
                return scaledKey.key == self
            }
            5 -> {
                val scaledKey = p1 as ScaledKey
                return scaledKey.key == self
            }
            6 -> {
                val scaledKey = p1 as ScaledKey
                return scaledKey.key == self
            }
            7 -> {
                val scaledKey = p1 as ScaledKey
                return scaledKey.key == self
            }
            8 -> {
                val scaledKey = p1 as ScaledKey
                return scaledKey.key == self
            }
            9 -> {
                val scaledKey = p1 as ScaledKey
                return scaledKey.key == self
            }
            else -> {
                val scaledKey = p1 as ScaledKey
                return scaledKey.key == self
            }
        }
    }
}
