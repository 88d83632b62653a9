package app.launcher

import java.io.Serializable

/** Listener for a step's outcome code and its optional payload (see [app.widget.Encoder]). */
interface ResultListener {
    fun onFailure(code: Int, payload: Serializable?)
}
