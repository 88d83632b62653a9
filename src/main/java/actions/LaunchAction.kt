/*
 * Wraps one of three deferred actions in a function object. The secondary constructors fix a mode,
 * and invoke later either starts one of two activities with code and an optional label as extras,
 * or reports an event built from label, target, code and the invoked value. Only argument types
 * and order tell the constructors apart.
 */
package actions

import analytics3.AdRevenueTracker
import analytics3.StringConstants
import strings.StringDecoder
import keys.ByteKeys
import androidx.appcompat.app.AppCompatActivity
import android.content.Intent
import lormevo.auggruit.flashorit.aversen.agglimp.amprac.CurerneActivity
import lormevo.auggruit.flashorit.aversen.agglimp.amprac.VistatuActivity

// mode 0 opens CurerneActivity, mode 1 opens VistatuActivity, any other mode reports an event
class LaunchAction private constructor(
    @JvmField val mode: Int,
    @JvmField val target: Any?,
    @JvmField val code: Int,
    @JvmField val label: String?,
) : (Any?) -> Unit {

    /**
     * Activity first, then code, selects mode 0.
     */
    constructor(
        activity: AppCompatActivity,
        code: Int,
        label: String?,
    ) : this(0, activity, code, label)

    /**
     * Activity then label selects mode 1, so swapping label and code relative to the constructor
     * above changes which screen opens.
     */
    constructor(
        activity: AppCompatActivity,
        label: String?,
        code: Int,
    ) : this(1, activity, code, label)

    /**
     * Two strings first select mode 2, where target holds a string rather than an activity.
     */
    constructor(
        label: String?,
        target: String?,
        code: Int,
    ) : this(2, target, code, label)

    override fun invoke(value: Any?) {
        when (mode) {
            // The argument must be a Boolean or the cast throws; its value is not otherwise used.
            0 -> {
                (value as Boolean)
                val context = target as AppCompatActivity
                val intent =
                    Intent(context, CurerneActivity::class.java)

                intent.putExtra(StringDecoder.decode(byteArrayOf(), ByteKeys.key), code)

                label?.let {
                    intent.putExtra(StringDecoder.decode(byteArrayOf(), ByteKeys.key), it)
                }

                // Assigning flags replaces any set earlier, leaving only NEW_TASK.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
            }

            1 -> {
                (value as Boolean)
                val context = target as AppCompatActivity
                val intent =
                    Intent(context, VistatuActivity::class.java)

                label?.let {
                    intent.putExtra(StringDecoder.decode(byteArrayOf(), ByteKeys.key), it)
                }

                intent.putExtra(StringDecoder.decode(byteArrayOf(), ByteKeys.key), code)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
            }

            else -> {
                (value as Long)
                // The argument must be a Long; a null label or target is sent as empty text, and
                // the value and code are sent as decimal strings.
                AdRevenueTracker.sendEvent(
                    92425,
                    StringConstants.labelKey to label.orEmpty(),
                    StringConstants.stringKey3 to (target as String?).orEmpty(),
                    StringConstants.stringKey8 to value.toString(),
                    StringConstants.stringKey5 to code.toString(),
                )
            }
        }
    }
}
