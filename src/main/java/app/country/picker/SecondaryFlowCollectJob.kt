package app.country.picker

import android.view.View
import androidx.lifecycle.Observer
import app.map2.MapHelper
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.MarkerOptions
import com.hjmobigps.location.R
import kotlinx.coroutines.CoroutineScope
import lormevo.auggruit.flashorit.aversen.criunit.RequatteActivity
import lormevo.auggruit.flashorit.defmotiv.DameouslActivity
import kotlin.coroutines.Continuation

/**
 * Launched by RequatteActivity.onLateSetup: shows each lookup result. While a [PhoneEvent] stands
 * the header says the search is running; a [LocatedAddress] puts a marker on the map and opens the
 * result card with the address; a [FailedLookup] shows why in the card and as a message.
 * [completion] is the slot the app's build kept for the coroutine's continuation; it is unused.
 */
class SecondaryFlowCollectJob(
    private val activity: RequatteActivity,
    @Suppress("unused") private val completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.result.observe(activity, Observer { show(it) })
    }

    private fun show(result: Any?) {
        val binding = activity.binding
        when (result) {
            is PhoneEvent -> {
                RequatteActivity.updateHeader(activity, R.string.fitlobby, R.drawable.advuptio)
                binding.loadingBar.isIndeterminate = true
            }
            is LocatedAddress -> {
                binding.loadingBar.isIndeterminate = false
                binding.loadingBar.progress = 100
                activity.highlightPrefix(binding.resultText, result.phone)
                binding.placeholderText.text = result.address
                binding.innerConstraint.visibility = View.VISIBLE
                if (activity.isMapReady()) {
                    activity.selectedMarker?.remove()
                    activity.selectedMarker = activity.googleMap.addMarker(
                        MarkerOptions().position(result.location).title(result.address)
                            .icon(MapHelper.createLabelMarker(0, result.phone))
                    )
                    activity.googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(result.location, 15f))
                    activity.selectedMarker?.showInfoWindow()
                }
                activity.refreshLayout()
            }
            is FailedLookup -> {
                binding.loadingBar.isIndeterminate = false
                binding.loadingBar.progress = 0
                activity.highlightPrefix(binding.resultText, result.phone)
                binding.placeholderText.text = result.reason
                binding.innerConstraint.visibility = View.VISIBLE
                DameouslActivity.showMessage(activity, result.reason)
                activity.refreshLayout()
            }
        }
    }
}
