/*
 * Runs one screen task by kind: 0 opens the location permission dialog, and any other kind lifts
 * the side panel above whichever bottom card is visible, plus a 16 dp gap.
 */
package app.country.picker

import android.view.View
import android.widget.FrameLayout
import app.location.LocationPermissions
import lormevo.auggruit.flashorit.aversen.criunit.RequatteActivity

internal class SearchScreenTask(
    private val activity: RequatteActivity,
    private val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> { // LocationPermissions
                LocationPermissions.showPermissionDialog(activity)
            }
            else -> { // FrameLayout
                val layoutParams =
                    activity.binding.sideLayout.layoutParams as? FrameLayout.LayoutParams
                if (layoutParams != null) {
                    // The search sheet wins over the result card; with neither visible, only the
                    // gap remains.
                    val bottomSpace = if (activity.binding.searchLayout.visibility == View.VISIBLE) {
                        activity.binding.searchLayout.height
                    } else if (activity.binding.innerConstraint.visibility == View.VISIBLE) {
                        activity.binding.innerConstraint.height
                    } else {
                        0
                    }
                    // 16 dp in pixels; at density 2.75 that is 44 px, so a 300 px card gives a 344
                    // px margin.
                    layoutParams.bottomMargin = bottomSpace + (16 * activity.resources.displayMetrics.density).toInt()
                    // Reassigning the params requests a new layout so the margin takes effect.
                    activity.binding.sideLayout.layoutParams = layoutParams
                }
            }
        }
    }
}
