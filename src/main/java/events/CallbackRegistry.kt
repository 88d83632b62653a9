package events

import android.app.Application
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app's event registry: the application it reports for, and the events (an id and its
 * parameters) that the attribution and telemetry code sends; the last events stay in [pending]
 * until read. Code that wants to run in the background adds a job to [callbacks]: the periodic
 * Brikeen worker runs them at most once every 15 minutes.
 * The first commit imports it as events., app.events., app.callbacks., app.callbacks2., session.
 * and registry.CallbackRegistry.
 */
object CallbackRegistry {

    /** One event: its id and its parameters. */
    class Event(val id: Int, val params: List<Pair<String, String?>>)

    @JvmStatic
    var application: Application? = null
        private set

    /** The jobs that Brikeen runs. */
    @JvmField
    val callbacks = CopyOnWriteArrayList<() -> Unit>()

    /** The events sent since the registry started (the newest last, at most [MAX_PENDING]). */
    @JvmField
    val pending = CopyOnWriteArrayList<Event>()

    const val MAX_PENDING = 200

    private val sessionStart = System.currentTimeMillis()

    @JvmStatic
    fun initialize(application: Application) {
        this.application = application
    }

    @JvmStatic
    fun sendEvent(id: Int, vararg params: Pair<String, String?>) = dispatch(id, arrayOf(*params))

    @JvmStatic
    fun logEvent(id: Int, vararg params: Pair<String, String?>) = dispatch(id, arrayOf(*params))

    @JvmStatic
    @JvmOverloads
    fun dispatch(id: Int, params: Array<Pair<String, String?>> = emptyArray()) {
        val event = Event(id, params.toList())
        pending.add(event)
        while (pending.size > MAX_PENDING) pending.removeAt(0)
    }

    /** Sends the event [id] with no parameters (InitTask's install-age events). */
    @JvmStatic
    fun fire(id: Int) = dispatch(id)

    /** Records the event [id] with no parameters (InitTask, once the first screen shows). */
    @JvmStatic
    fun record(id: Int) = dispatch(id)

    /** The session of this run: the time the registry started, in milliseconds. */
    @JvmStatic
    fun sessionId(): String = sessionStart.toString()

    /** The user: the application's package, "" before [initialize]. */
    @JvmStatic
    fun userId(): String = application?.packageName ?: ""

    @JvmStatic
    fun baseParams(): String = sessionId()

    @JvmStatic
    fun extraParams(): String = userId()
}
