package app.concurrent

import android.content.Context
import app.geo.TextGeocoder
import java.util.concurrent.Callable

/**
 * Blocking work run on an executor, chosen by [kind]. Kind 6: the first address the platform
 * geocoder finds for the text query (args: context, query), or null.
 */
class IndexedCallable(private val kind: Int, private vararg val args: Any?) : Callable<Any?> {
    override fun call(): Any? = when (kind) {
        6 -> TextGeocoder(args[0] as Context).lookup(args[1] as String, null)
        else -> throw IllegalArgumentException("no callable of kind $kind")
    }
}
