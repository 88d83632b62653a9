package app.country.picker

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.location.GeocodeQueryTask

class GeocodeRegionCoroutine(
    private val context: Context,
    private val query: String
) {
    // The task itself is the suspending block run on the IO dispatcher.
    @Suppress("UNCHECKED_CAST")
    suspend fun load(): Any? = withContext(
        Dispatchers.IO,
        { GeocodeQueryTask(context, query).run() }
    )
}
