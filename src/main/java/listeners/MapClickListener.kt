package listeners

import android.view.View
import lormevo.auggruit.flashorit.aversen.agglimp.amprac.ProflowerActivity

/** A nearby-place category card of ProflowerActivity: opens the maps app on that category's name. */
class MapClickListener(private val activity: ProflowerActivity, private val nameResId: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        activity.openMap(nameResId, false)
    }
}
