package app.map

import app.ui2.GeofenceArea
import com.hjmobigps.location.R
import lormevo.auggruit.flashorit.aversen.rentevai.quantetai.LacnitActivity

/**
 * The warn-area editor's answer to a save (MainThreadCallback, run on the main thread through
 * app.dispatch.TaskRunner kind 3): [saved] tells whether the backend took [area]; [created] whether
 * it was a new area. Saved, the screen's list of areas loads again and the editor closes; not saved,
 * a message says so and the editor stays open.
 */
class Callback(
    private val saved: Boolean,
    private val area: GeofenceArea,
    private val created: Boolean,
    private val fragment: RadiusMapFragment
) : () -> Unit {

    override fun invoke() {
        if (!fragment.isAdded) return
        if (!saved) {
            fragment.showToast(R.string.area_save_failed)
            return
        }
        fragment.showToast(if (created) R.string.area_created else R.string.area_saved)
        (fragment.activity as? LacnitActivity)?.viewModelLazy?.value?.load()
        fragment.hideProgress()
    }
}
