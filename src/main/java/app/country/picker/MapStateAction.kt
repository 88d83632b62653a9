/*
 * Applies the outcome of a location lookup to the activity's screen when invoked, with kind
 * choosing the branch: 0 treats the payload as a LocatedAddress, 1 and any other value treat it as
 * a FailedLookup. The result and fallback branches swap the search card for the result card,
 * rebuild the map markers and refresh the layout. The error branch only shows the failure reason
 * and restores the search form. All map work is skipped until the activity's map exists, so the
 * card updates still happen before the map is ready.
 */
package app.country.picker

import android.view.View
import keys.ByteKeys
import app.location.PrefsHelper
import app.map2.MapHelper
import strings.StringDecoder
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.hjmobigps.location.R
import lormevo.auggruit.flashorit.aversen.criunit.RequatteActivity
import lormevo.auggruit.flashorit.defmotiv.DameouslActivity

/**
 * Holds no state of its own; each call changes the activity's binding views, googleMap and
 * selectedMarker directly.
 */
internal class MapStateAction(
    private val activity: RequatteActivity,
    private val payload: LookupResult,
    private val kind: Int
) : () -> Unit {

    /** Whether the activity's lateinit map has been set yet. */
    private fun isMapInitialized(): Boolean = try {
        // Reading the property is the test itself; only the uninitialized-access exception is
        // caught, so any other failure still propagates.
        activity.googleMap
        true
    } catch (e: UninitializedPropertyAccessException) {
        false
    }

    /**
     * The kind must match the payload type: kind 0 with a FailedLookup, or 1 or 2 with a
     * LocatedAddress, fails the cast and throws ClassCastException.
     */
    override fun invoke() {
        when (kind) {
        0 -> { // Result
        val data = payload as LocatedAddress
        val prefix = data.phone
        val coords = data.location
        val lat = coords.latitude
        val lng = coords.longitude
        activity.binding.searchCard.visibility = View.GONE
        activity.binding.resultCard.visibility = View.VISIBLE
        activity.highlightPrefix(activity.binding.resultQueryText, prefix)
        activity.binding.resultLocationText.text = data.address
        activity.binding.resultIcon.setImageResource(R.drawable.lasericate)
        activity.binding.resultDetails.visibility = View.VISIBLE
        activity.binding.fallbackDetails.visibility = View.GONE

        // Move map pin to the result location
        if (isMapInitialized()) {
            activity.selectedMarker?.remove()
            // clear() removes every marker on the map, the saved-position marker included, so that
            // marker is re-added further down on each call.
            activity.googleMap.clear()

            val resultLatLng = LatLng(lat, lng)
            // selectedMarker is reassigned here so the next call can remove this marker before
            // clearing.
            activity.selectedMarker = activity.googleMap.addMarker(
                MarkerOptions()
                    .position(resultLatLng)
                    .title(activity.getString(R.string.inveuato, data.address))
                    .icon(MapHelper.createLabelMarker(0, StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)))
            )
            // Zooms to 15 on the result point; the fallback branch uses 13 when no saved position
            // exists.
            activity.googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(resultLatLng, 15f))
            activity.selectedMarker?.showInfoWindow()

            // Also show the saved position marker if one is stored
            val savedLat = PrefsHelper.getDouble(activity, StringDecoder.decode(byteArrayOf(), ByteKeys.KEY))
            val savedLng = PrefsHelper.getDouble(activity, StringDecoder.decode(byteArrayOf(), ByteKeys.KEY))
            // A NaN in either coordinate counts as no saved position, so the second marker is
            // skipped.
            if (!savedLat.isNaN() && !savedLng.isNaN()) {
                activity.googleMap.addMarker(
                    MarkerOptions()
                        .position(LatLng(savedLat, savedLng))
                        .title(activity.getString(R.string.depahollo))
                        .icon(MapHelper.createLabelMarker(4, StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)))
                )
            }
        }

        // Refresh layout to adjust card and button positions
        activity.refreshLayout()
        }
        1 -> { // Fallback
        val data = payload as FailedLookup
        val prefix = data.phone
        activity.binding.searchCard.visibility = View.GONE
        activity.binding.resultCard.visibility = View.VISIBLE
        activity.highlightPrefix(activity.binding.resultQueryText, prefix)
        activity.binding.resultLocationText.text = activity.getString(R.string.anxdiese)
        activity.binding.resultIcon.setImageResource(R.drawable.discommen)
        activity.binding.resultDetails.visibility = View.GONE
        activity.binding.fallbackDetails.visibility = View.VISIBLE

        // Show the saved position marker on the map
        if (isMapInitialized()) {
            // Unlike the result branch, this branch never assigns selectedMarker a new marker.
            activity.selectedMarker?.remove()
            activity.googleMap.clear()
            val savedLat = PrefsHelper.getDouble(activity, StringDecoder.decode(byteArrayOf(), ByteKeys.KEY))
            val savedLng = PrefsHelper.getDouble(activity, StringDecoder.decode(byteArrayOf(), ByteKeys.KEY))
            if (!savedLat.isNaN() && !savedLng.isNaN()) {
                val savedLatLng = LatLng(savedLat, savedLng)
                activity.googleMap.addMarker(
                    MarkerOptions()
                        .position(savedLatLng)
                        .title(activity.getString(R.string.depahollo))
                        .icon(MapHelper.createLabelMarker(4, StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)))
                )
                activity.googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(savedLatLng, 15f))
            } else {
                // With no saved position, the camera moves to fixed default coordinates at the
                // wider zoom of 13.
                activity.googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(40.7128, -74.0060), 13f))
            }
        }

        // Refresh layout to adjust card and button positions
        activity.refreshLayout()
        }
        else -> { // Error
        // Leaves the result card and map untouched and does not call refreshLayout. It hides the
        // progress container and resets the bar to 0 so a new search starts from an empty bar.
        val data = payload as FailedLookup
        DameouslActivity.showMessage(activity, data.reason)
        activity.binding.searchForm.visibility = View.VISIBLE
        activity.binding.searchButton.visibility = View.VISIBLE
        activity.binding.progressContainer.visibility = View.GONE
        activity.binding.loadingBar.progress = 0
        }
        }
    }
}
