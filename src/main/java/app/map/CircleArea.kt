/*
 * Holds a map circle as a centre coordinate plus radius, compared by both values.
 */
package app.map

import com.google.android.gms.maps.model.LatLng

data class CircleArea(
            val center: LatLng,
            val radius: Double
    ) {
    override fun toString(): String = "Cenate(center=" + center + ", radius=" + radius + ")"
}
