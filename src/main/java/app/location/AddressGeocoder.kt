/*
 * Turns a free-text query into a Meandetac. It runs an IndexedCallable on a one-thread executor
 * and waits at most five seconds for an Address.
 */
package app.location

import android.content.Context
import android.location.Address
import android.location.Geocoder
import app.concurrent.IndexedCallable
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class AddressGeocoder(private val context: Context, private val query: String) {
    suspend fun geocode(): Meandetac? {
        // Returns before any executor is created when the platform has no geocoder backend.
        if (!Geocoder.isPresent()) return null
        val executor = Executors.newSingleThreadExecutor()
        return try {
            val future = executor.submit(IndexedCallable(6, context, query))
            // A timeout, a failure or a result that is not an Address all land in the catch and
            // give null, and shutdownNow interrupts a lookup that is still running.
            val address = future.get(5, TimeUnit.SECONDS) as Address?
            address?.let {
                val lat = it.latitude
                val lng = it.longitude
                val str = it.getAddressLine(0) ?: query
                // Pads the point by 0.45 degrees each way, so a latitude of 10.0 gives 10.45 and
                // 9.55.
                val bounds = CoordinateBox(lat + 0.45, lng + 0.45, lat - 0.45, lng - 0.45)
                Meandetac(query, str, lat, lng, bounds)
            }
        } catch (e: Exception) {
            null
        } finally {
            executor.shutdownNow()
        }
    }
}
