package app.widget

import java.io.Serializable

/**
 * Receives the outcome codes of a background step together with an optional payload (for the
 * failure codes 6 to 8 the payload is the Throwable that ended the step). Receivers handle the
 * codes they know and ignore the rest: the app's launcher, its notification-menu provider and the
 * ad callbacks take results this way, either as [onFailure] or as [onReceive].
 */
interface Encoder {
    fun onFailure(code: Int, payload: Serializable?) {}

    fun onReceive(code: Int, serializable: Serializable?) {}
}
