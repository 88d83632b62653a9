/*
 * Hands the stored items to the callback unchanged, and nothing in execute suspends on its own.
 */
package app.paging

import app.listeners.LacnitCallback
import app.ui2.GeofenceArea

class InvokeCallbackAction(private val callback: LacnitCallback, private val items: ArrayList<GeofenceArea>) {
    suspend fun execute() {
        callback.invoke(items)
    }
}
