package app.ads.sync

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/**
 * Finds the Activity behind a Context: the dialogs use it to check that their screen is still
 * alive before they show or act.
 */
object ActivityFinder {

    /** The Activity that [context] is or wraps (through ContextWrappers), or null if none. */
    @JvmStatic
    fun findActivity(context: Context?): Activity? {
        var current = context
        while (current != null) {
            if (current is Activity) return current
            current = (current as? ContextWrapper)?.baseContext ?: return null
        }
        return null
    }
}
