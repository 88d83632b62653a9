package actions

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.hjmobigps.location.R

/**
 * Info window of the app's map markers: the marker's title (name and address) in the app's own
 * bubble; a tap on it copies and shares the text (app.location.CallbackAdapter 3).
 */
class MarkerInfoWindowAdapter(private val activity: Activity) : GoogleMap.InfoWindowAdapter {

    override fun getInfoWindow(marker: Marker): View? {
        val title = marker.title ?: return null
        val view = activity.layoutInflater.inflate(R.layout.marker_info_window, null, false)
        view.findViewById<TextView>(R.id.marker_info_text).text = title
        return view
    }

    override fun getInfoContents(marker: Marker): View? = null
}
