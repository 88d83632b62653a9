package actions

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import lormevo.auggruit.flashorit.aversen.agglimp.amprac.GenelysActivity

/**
 * Opens a place's page (GenelysActivity) once the ad shown before it has finished, whether or not
 * one was shown: the place's name, position and address (street, then city).
 */
class LocationLaunchAction(
    private val activity: AppCompatActivity,
    private val name: String,
    private val latitude: Double,
    private val longitude: Double,
    private val street: String,
    private val city: String
) : (Boolean) -> Unit {

    override fun invoke(shown: Boolean) {
        if (activity.isFinishing || activity.isDestroyed) return
        val intent = Intent(activity, GenelysActivity::class.java)
        intent.putExtra(GenelysActivity.EXTRA_NAME, name)
        intent.putExtra(GenelysActivity.EXTRA_LATITUDE, latitude)
        intent.putExtra(GenelysActivity.EXTRA_LONGITUDE, longitude)
        intent.putExtra(GenelysActivity.EXTRA_ADDRESS, listOf(street, city).filter { it.isNotBlank() }.joinToString(", "))
        activity.startActivity(intent)
    }
}
