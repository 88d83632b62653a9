/*
 * Holds a zero default flag and calls Logger.tagWithPrefix with "Data" once when the companion
 * loads.
 */
package ads.dispatch

import androidx.work.Logger

abstract class WorkTags {
    companion object {
        @JvmField
        val DEFAULT_FLAGS: Int = 0

        init {
            Logger.tagWithPrefix("Data")
        }
    }
}
