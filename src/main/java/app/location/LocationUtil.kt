package app.location

import android.content.Context
import android.location.Location
import app.api.ApiClient
import app.api.AreaNoticeFetcher
import app.api.LocationUpdater
import app.api.ResponseParser
import app.model.NotificationUtils
import app.ui2.AreaNotice
import com.google.android.gms.location.LocationServices
import flow.Launcher
import keys.ByteKeys
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import strings.StringDecoder

/**
 * The device's last known position: [requestLastLocation] asks the fused location provider for it
 * and keeps it in [latitude]/[longitude] (NaN until a fix came) as [saveLocation] does, which also
 * sends it on; [getString]/[getDouble] read the stored values (PrefsHelper).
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
                    if (location != null) saveLocation(location.latitude, location.longitude)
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

    /**
     * Keeps ([lat], [lng]) as the device's position and sends it to the backend
     * (gps/update/location), then reads the warn-area notices (gps/area/notice/record) and keeps the
     * newest in NotificationUtils.cachedNotice. app.callbacks.MultiCallback calls it as LocationStore.
     */
    @JvmStatic
    fun saveLocation(lat: Double, lng: Double) {
        latitude = lat
        longitude = lng
        val key = StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
        val params = mapOf<String, Any>(key to ApiClient.formatDouble(lat), key to ApiClient.formatDouble(lng))
        Launcher.launchFlow(CoroutineScope(Dispatchers.IO), key, {
            LocationUpdater(params, System.currentTimeMillis().toString()).fetch()
            AreaNoticeFetcher(System.currentTimeMillis().toString()).fetch()
        }, ResponseParser({ _, notices ->
            (notices as List<*>).lastOrNull()?.let { NotificationUtils.cachedNotice = it as AreaNotice }
        }, 4), { _, _ -> })
    }

    @JvmStatic
    fun getString(context: Context, key: String, defaultValue: String): String =
        PrefsHelper.getString(context, key, defaultValue)

    @JvmStatic
    fun getDouble(context: Context, key: String): Double = PrefsHelper.getDouble(context, key)
}
