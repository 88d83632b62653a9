package app.map

import app.views.ViewFinder
import com.google.android.gms.maps.model.LatLng

class CircleFilterTask(
    val circles: ArrayList<CircleArea>,
    val point: LatLng,
    val radius: Double
) {
    /** The form the editor's camera update calls (app.map.updateCircleVisibility): the screen's centre and radius. */
    constructor(circles: List<CircleArea>, screenCenter: LatLng, screenRadius: Double) :
        this(ArrayList(circles), screenCenter, screenRadius)

    /** [run], as the editor's camera update calls it. */
    operator fun invoke(): Boolean = run()

    // True when the point lies within any circle widened by radius
    fun run(): Boolean {
        if (circles.isEmpty()) return false
        var hit = false
        for (circle in circles) {
            val distance = ViewFinder.distanceBetween(point, circle.center)
            if (distance <= radius + circle.radius) {
                hit = true
                break
            }
        }
        return hit
    }
}
