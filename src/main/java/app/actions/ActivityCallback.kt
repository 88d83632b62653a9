/*
 * Routes one callback value to a reaction on a HumgetatActivity, chosen by the integer kind fixed
 * at construction. Kind 0 treats the value as a nullable Location and passes its latitude and
 * longitude, or two nulls, to the activity's marker display. Kind 1 treats it as a Boolean; a true
 * value logs an event, hides the location hint view and calls
 * OngoingNotification.checkActive(true). Each branch casts the value to the type its kind expects,
 * so a value of another type throws ClassCastException.
 */
package app.actions

import android.location.Location
import android.view.View
import app.analytics.EventLogger
import keys.ByteKeys
import app.notice.OngoingNotification
import strings.StringDecoder
import lormevo.auggruit.flashorit.theiscar.HumgetatActivity

class ActivityCallback(private val activity: HumgetatActivity, private val kind: Int) : Function1<Any?, Unit> {
    constructor(activity: HumgetatActivity, param: String, kind: Int) : this(activity, kind)

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val location = value as Location?
                if (location != null) {
                    activity.showLocationMarker(
                        location.latitude, location.longitude
                    )
                    location.latitude
                    location.longitude
                } else {

                    val label = activity.label
                    StringDecoder.decode(
                        byteArrayOf(),
                        ByteKeys.KEY
                    )
                    // A missing location still reaches showLocationMarker, with both coordinates
                    // null, rather than being skipped.
                    activity.showLocationMarker(null, null)
                }
            }
            1 -> {
                val locationHint = value as Boolean
                // Only true triggers the logging, hiding and notification check; false leaves the
                // hint view as it is.
                if (locationHint) {
                    EventLogger.logSingle(
                        StringDecoder.decode(
                            byteArrayOf(), ByteKeys.KEY
                        ),
                        StringDecoder.decode(
                            byteArrayOf(), ByteKeys.KEY
                        )
                    )
                    val locationHint1 = activity.binding.locationHint
                    // GONE also removes the hint from layout, so neighbouring views take its
                    // space.
                    locationHint1.visibility = View.GONE
                    OngoingNotification.checkActive(true)
                }
            }
            2 -> {
                val flag = value as Boolean
                val label = activity.label
            }
            else -> {
                val text = value as String
                val label = activity.label
            }
        }
    }
}
