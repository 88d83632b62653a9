package app.widget

import java.io.Serializable

/**
 * Holds the [listener] that a widget's posted events reach: each event is a code with its
 * serializable data.
 */
class WidgetHost(@JvmField val listener: Listener) {

    /** Receives a widget event. */
    fun interface Listener {
        fun onEvent(code: Int, data: Serializable)
    }
}
