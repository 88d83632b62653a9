/*
 * Builds a label map from a list received as state and refreshes the adapter, or closes the
 * activity for any other selector.
 */
package app.listeners

import app.text.FriendLabelMapper
import lormevo.auggruit.flashorit.aversen.rentevai.Embfere
import lormevo.auggruit.flashorit.aversen.rentevai.quantetai.LacnitActivity

class LacnitCallback(
    private val activity: LacnitActivity,
    private val selector: Int,
) : (Any?) -> Unit {
    override fun invoke(state: Any?) {
        when (selector) {
            0 -> {
                // The whole map is replaced, so the full dataset change below is needed to redraw
                // every row.
                activity.adapter.labelMap =
                    FriendLabelMapper.buildLabelMap(Embfere.Companion, (state as List<*>).toMutableList())
                activity.adapter.notifyDataSetChanged()
            }

            else -> { activity.finish() }
        }
    }
}
