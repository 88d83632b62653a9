/*
 * Handles taps on a Google map shown in a HumgetatActivity: a tap on empty map area and a tap on a
 * marker both log an event and then open the main panel through WidgetContentProvider.
 */
package app.actions

import app.analytics.EventLogger
import keys.ByteKeys
import strings.StringDecoder
import app.widget.WidgetContentProvider
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import lormevo.auggruit.flashorit.theiscar.HumgetatActivity

class MapClickHandler(private val activity: HumgetatActivity) : GoogleMap.OnMapClickListener, GoogleMap.OnMarkerClickListener {

    override fun onMapClick(lng: LatLng) {
        EventLogger.logEvent(
            StringDecoder.decode(
                byteArrayOf(),
                ByteKeys.KEY
            )
        )
        WidgetContentProvider.showMainPanel(activity)
    }


    override fun onMarkerClick(marker: Marker): Boolean {
        EventLogger.logEvent(
            StringDecoder.decode(
                byteArrayOf(),
                ByteKeys.KEY
            )
        )
        WidgetContentProvider.showMainPanel(activity)
        // Returning true marks the click as consumed, so the map skips its default of centring on
        // the marker and opening its info window.
        return true
    }
}
