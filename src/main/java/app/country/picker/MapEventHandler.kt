/*
 * Handles map taps, info-window taps and window-inset changes for the activity. A map tap hides
 * the keyboard, and an info-window tap copies and shares the marker title. An inset change posts a
 * layout adjustment that uses the keyboard's visibility and height.
 */
package app.country.picker

import android.view.View
import com.bumptech.glide.CommonHelpers
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import lormevo.auggruit.flashorit.aversen.criunit.RequatteActivity
import insets.InsetsHelper
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class MapEventHandler(private val activity: RequatteActivity) :
    GoogleMap.OnMapClickListener,
    GoogleMap.OnInfoWindowClickListener,
    OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val imeVisible = insets.isVisible(WindowInsetsCompat.Type.ime())
        val imeHeight = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
        // Posting to the root view defers the adjustment until after this inset dispatch, while
        // the insets still go back through InsetsHelper right away.
        activity.binding.root.post(
            MapLayoutAdjuster(
                activity,
                imeVisible,
                imeHeight
            )
        )
        return InsetsHelper.applyInsets(view, insets)
    }

    override fun onInfoWindowClick(marker: Marker) {
        // Markers without a title are ignored.
        val title = marker.title ?: return
        CommonHelpers.copyToClipboard(activity, title)
        CommonHelpers.shareText(activity, title)
    }

    override fun onMapClick(latLng: LatLng) {
        activity.hideKeyboard()
    }
}
