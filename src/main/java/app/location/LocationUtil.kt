package app.location

import android.content.Context
import android.location.Location
import com.google.android.gms.location.LocationServices

/**
 * The device's last known position: [requestLastLocation] asks the fused location provider for it
 * and keeps it in [latitude]/[longitude] (NaN until a fix came); [getString]/[getDouble] read the
 * stored values (PrefsHelper). Also reached as LastLocationCache.
 */
object LocationUtil {

    @JvmStatic
    @Volatile
    var latitude: Double = Double.NaN
        private set

    @JvmStatic
    @Volatile
    var longitude: Double = Double.NaN
        private set

    /**
     * Asks for the last known location and hands it (or null: no permission, no fix, failure) to
     * [callback] on the main thread.
     */
    @JvmStatic
    fun requestLastLocation(context: Context, callback: (Location?) -> Unit) {
        if (!LocationPermissions.hasApproximateLocation()) {
            callback(null)
            return
        }
        try {
            LocationServices.getFusedLocationProviderClient(context).lastLocation
                .addOnSuccessListener { location: Location? ->
                    if (location != null) {
                        latitude = location.latitude
                        longitude = location.longitude
                    }
                    callback(location)
                }
                .addOnFailureListener { callback(null) }
        } catch (e: SecurityException) {
            callback(null)
        } catch (e: RuntimeException) {
            e.printStackTrace()
            callback(null)
        }
    }

    @JvmStatic
    fun getString(context: Context, key: String, defaultValue: String): String =
        PrefsHelper.getString(context, key, defaultValue)

    @JvmStatic
    fun getDouble(context: Context, key: String): Double = PrefsHelper.getDouble(context, key)
}
