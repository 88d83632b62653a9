package registry

import java.util.concurrent.CopyOnWriteArrayList

/**
 * The jobs that the periodic Brikeen worker runs (at most once every 15 minutes): code that wants
 * to run in the background adds a callback to [callbacks].
 */
object CallbackRegistry {

    @JvmField
    val callbacks = CopyOnWriteArrayList<() -> Unit>()
}
