package callbacks

import android.location.Location
import lormevo.auggruit.flashorit.aversen.agglimp.amprac.VistatuActivity

/**
 * Receives the device's last known location (app.location.LocationUtil.requestLastLocation) for a
 * screen, by [kind]: 6, the members map puts the user's own marker there ([animate]: also moves
 * the camera); without a fix it falls back to the stored position.
 */
class LastLocationCallback(
    private val animate: Boolean,
    private val target: Any,
    private val kind: Int
) : (Location?) -> Unit {

    override fun invoke(location: Location?) {
        when (kind) {
            else -> {
                val activity = target as VistatuActivity
                if (activity.isFinishing || activity.isDestroyed) return
                activity.moveToLocation(location?.latitude, location?.longitude, animate)
            }
        }
    }
}
