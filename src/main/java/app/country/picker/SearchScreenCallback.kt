package app.country.picker

import android.location.Location
import app.location.PrefsHelper
import keys.ByteKeys
import strings.StringDecoder
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import lormevo.auggruit.flashorit.aversen.criunit.RequatteActivity

/**
 * An answer the search screen (RequatteActivity) waits on, by [caseId]: 0 the ad shown on leaving
 * is over (the screen closes); 1 the device's last location (the map moves to it, else to the
 * saved position).
 */
class SearchScreenCallback(@JvmField val act: RequatteActivity, @JvmField val caseId: Int) : (Any?) -> Unit {
	override fun invoke(value: Any?): Unit {
		when (caseId) {
			0 -> {
				val granted = value as Boolean
				act.finish()
				return Unit
			}
			
			else -> {
				val location = value as Location?
				if (location != null) {
					act.googleMap.animateCamera(
							CameraUpdateFactory.newLatLngZoom(LatLng(location.getLatitude(), location.getLongitude()), 15.0F)
					)
					
				} else {
					val lat = PrefsHelper.getDouble(act, StringDecoder.decode(ByteArray(0), ByteKeys.key))
					val lng = PrefsHelper.getDouble(act, StringDecoder.decode(ByteArray(0), ByteKeys.key))
					
					if (!java.lang.Double.isNaN(lat) && !java.lang.Double.isNaN(lng)) {
						act.googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(lat, lng), 15.0F))
					}
				}
			}
		}
		
		
		return Unit
	}
}
