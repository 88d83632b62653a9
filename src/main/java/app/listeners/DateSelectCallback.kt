/*
 * Applies a date picked by the user or writes a preference flag, depending on the selector. With
 * selector 0, the state is the picked time in millis and the payload is the activity. The callback
 * widens that time to the start or the end of its day, checks it against the other bound, stores
 * it, updates a label and reloads the records. With any other selector, the payload is used as a
 * key, and startMode is written as a boolean into the SharedPreferences editor passed as state.
 */
package app.listeners

import android.content.SharedPreferences
import com.hjmobigps.location.R
import keys.ByteKeys
import app.location.DateFormatHelper
import strings.StringDecoder
import lormevo.auggruit.flashorit.aversen.rentevai.quantetai.FinmanitActivity
import lormevo.auggruit.flashorit.defmotiv.DameouslActivity
import java.util.Calendar

class DateSelectCallback(
    private val selector: Int,
    private val payload: Any?,
    private val startMode: Boolean,
) : (Any?) -> Unit {
    override fun invoke(state: Any?) {
        when (selector) {
            0 -> {
                // Both casts throw ClassCastException if the caller passes a state or payload of
                // any other type.
                val millis = state as Long
                val activity = payload as FinmanitActivity
                val binding = activity.binding
                if (startMode) {
                    // Start of the chosen day
                    val startCal = Calendar.getInstance().apply {
                        timeInMillis = millis
                        set(Calendar.HOUR_OF_DAY, 0)
                        set(Calendar.MINUTE, 0)
                        set(Calendar.SECOND, 0)
                        set(Calendar.MILLISECOND, 0)
                    }
                    // A start later than the current end is rejected with a toast. Nothing is
                    // stored and nothing is reloaded. For example, picking the 5th while the end
                    // is the 4th at 23:59:59.999 is refused.
                    if (startCal.timeInMillis > activity.endMillis) {
                        DameouslActivity.showToast(activity, R.string.arithebat)
                        return
                    }
                    activity.startMillis = startCal.timeInMillis
                    // The label is formatted from the raw picked millis, not from the day-aligned
                    // value that was stored.
                    binding.footerText.text =
                        DateFormatHelper.format(millis, StringDecoder.decode(byteArrayOf(), ByteKeys.KEY))
                } else {
                    // End of the chosen day
                    val endCal = Calendar.getInstance().apply {
                        this.timeInMillis = millis
                        set(Calendar.HOUR_OF_DAY, 23)
                        set(Calendar.MINUTE, 59)
                        set(Calendar.SECOND, 59)
                        set(Calendar.MILLISECOND, 999)
                    }
                    // If the same day is picked for both bounds, the check passes, because the
                    // start is 00:00:00.000 and the end is 23:59:59.999 of that day.
                    if (activity.startMillis > endCal.timeInMillis) {
                        DameouslActivity.showToast(activity, R.string.arithebat)
                        return
                    }
                    activity.endMillis = endCal.timeInMillis
                    binding.titleText.text =
                        DateFormatHelper.format(millis, StringDecoder.decode(byteArrayOf(), ByteKeys.KEY))
                }
                // This line is reached only after a bound was accepted. clear = true asks for the
                // list to be reloaded from scratch for the new range.
                activity.loadRecords(clear = true)
            }

            else -> { (state as SharedPreferences.Editor).putBoolean(payload as String, startMode) }
        }
    }
}
