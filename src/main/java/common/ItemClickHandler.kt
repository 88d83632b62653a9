package common

import lormevo.auggruit.flashorit.aversen.agglimp.Advoalit
import lormevo.auggruit.flashorit.aversen.agglimp.amprac.VistatuActivity

/**
 * A list's row-click handler that knows its screen ([host]); the row listeners of the members list
 * (lormevo...agglimp.Perfue) reach the screen through [host]. [kind] 19: a member row of
 * VistatuActivity.
 */
class ItemClickHandler(@JvmField val host: Any, @JvmField val kind: Int) {

    /** A row was tapped. */
    fun onItemClick(position: Int, item: Any?) {
        when (kind) {
            19 -> (host as VistatuActivity).selectItem(position, item as Advoalit)
        }
    }
}
