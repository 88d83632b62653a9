package actions

import app.map2.TimedLocation
import lormevo.auggruit.flashorit.aversen.agglimp.amprac.GenelysActivity

/**
 * A member's history screen (GenelysActivity) results by [kind]: 0 the day's records (list and
 * markers), 1 the day the date picker confirmed (its UTC milliseconds), 2 the back-press ad is
 * over (the screen closes).
 */
class GenelysListCallback(private val activity: GenelysActivity, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                activity.showRecords((value as? List<TimedLocation>) ?: emptyList())
            }
            1 -> (value as? Long)?.let { activity.onDayPicked(it) }
            else -> activity.finish()
        }
    }
}
