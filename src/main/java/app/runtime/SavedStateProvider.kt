package app.runtime

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.savedstate.SavedStateRegistry.SavedStateProvider as StateProvider
import androidx.savedstate.SavedStateRegistry as StateRegistry
import java.util.ArrayList
import java.util.LinkedHashSet

/**
 * Saved-state provider; [kind] 0 saves for an activity, 1 saves the set of classes to restore.
 */
class SavedStateProvider : StateProvider {

    @JvmField val kind: Int
    @JvmField val target: Any

    /** Activity variant: captured = the activity. */
    constructor(activity: AppCompatActivity) {
        this.kind   = 0
        this.target = activity
    }

    /** Restarter variant: captured = set of class names, registered with [registry]. */
    constructor(registry: StateRegistry) {
        this.kind   = 1
        this.target = LinkedHashSet<String>()
        registry.registerSavedStateProvider("androidx.savedstate.Restarter", this)
    }

    override fun saveState(): Bundle {
        return when (kind) {
            0 -> {
                val b = Bundle()
                // only the delegate is touched; nothing is written to the bundle
                (target as AppCompatActivity).delegate
                b
            }
            else -> {
                val b = Bundle()
                @Suppress("UNCHECKED_CAST")
                val classes = target as LinkedHashSet<String>
                b.putStringArrayList("classes_to_restore", ArrayList(classes))
                b
            }
        }
    }
}
