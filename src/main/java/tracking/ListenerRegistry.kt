package tracking

import android.app.Activity
import java.util.WeakHashMap

/**
 * The listener a screen has registered for its window (the warn-area editor's location and status
 * listeners); [setListener] with null removes it. Held weakly, so a closed screen is not kept.
 */
object ListenerRegistry {

    private val listeners = WeakHashMap<Activity, Any>()

    @JvmStatic
    fun setListener(activity: Activity, listener: Any?) {
        synchronized(listeners) {
            if (listener == null) listeners.remove(activity) else listeners[activity] = listener
        }
    }

    @JvmStatic
    fun getListener(activity: Activity): Any? = synchronized(listeners) { listeners[activity] }
}
