/*
 * Builds or acts on the activity's input form, with the branch chosen by which. Case 0 inflates
 * the form layout and looks up its child views in a fixed order, keeping some in a FormBinding,
 * and throws as soon as one is missing. Case 3 reads the number typed into that form, so it
 * expects activity.binding.value to hold a FormBinding such as the one case 0 returns. The other
 * cases hand a callback to activity.withInputText and return Unit.
 */
package app.model

import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import app.binding.FormBinding
import app.json.ValueMapper
import keys.ByteKeys
import app.notification.state.DeviceHelper
import strings.StringDecoder
import app.views.ViewFinder as ViewLookup
import com.hjmobigps.location.R
import lormevo.auggruit.flashorit.shiris.AvengregioActivity

/**
 * Callbacks of [AvengregioActivity], chosen by [which].
 * Case 0 inflates the form layout and returns its binding; the others return [Unit].
 */
class ActivityTask(
    @JvmField val activity: AvengregioActivity,
    @JvmField val which: Int
) : () -> Any {

    override fun invoke(): Any {
        when (which) {
            0 -> {
                // Inflating with no parent and attachToRoot false returns the layout's own root,
                // which is later cast to LinearLayout for the binding.
                val view = activity.layoutInflater.inflate(R.layout.illweigh, null, false)
                // Id of the view that is looked up next; named in the error if it is missing
                var missingId = R.id.creatlbei
                // Each lookup first sets missingId, so the first view not found stops the chain
                // and its id reaches the error at the end.
                val firstLabel = ViewLookup.findChildViewById(R.id.creatlbei, view) as TextView?
                if (firstLabel != null) {
                    missingId = R.id.dislegal
                    val secondLabel = ViewLookup.findChildViewById(R.id.dislegal, view) as TextView?
                    if (secondLabel != null) {
                        missingId = R.id.expernis
                        val input = ViewLookup.findChildViewById(R.id.expernis, view) as EditText?
                        if (input != null) {
                            missingId = R.id.favorites_textview_center
                            // This view and the ones checked under filter_textview_outer and
                            // login_textview_default only have to exist; they are not passed to
                            // FormBinding.
                            if ((ViewLookup.findChildViewById(R.id.favorites_textview_center, view) as TextView?) != null) {
                                missingId = R.id.filter_textview_outer
                                if ((ViewLookup.findChildViewById(R.id.filter_textview_outer, view) as TextView?) != null) {
                                    missingId = R.id.healmeste
                                    val thirdLabel = ViewLookup.findChildViewById(R.id.healmeste, view) as TextView?
                                    if (thirdLabel != null) {
                                        missingId = R.id.login_textview_default
                                        if ((ViewLookup.findChildViewById(R.id.login_textview_default, view) as TextView?) != null) {
                                            missingId = R.id.minorensiv
                                            val fourthLabel = ViewLookup.findChildViewById(R.id.minorensiv, view) as TextView?
                                            if (fourthLabel != null) {
                                                missingId = R.id.underonito
                                                val fifthLabel = ViewLookup.findChildViewById(R.id.underonito, view) as TextView?
                                                if (fifthLabel != null) {
                                                    // The root and six children go to FormBinding in
                                                    // this order; inputText in case 3 reads the EditText
                                                    // passed here.
                                                    return FormBinding(
                                                        view as LinearLayout, firstLabel, secondLabel, input,
                                                        thirdLabel, fourthLabel, fifthLabel
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // getResourceName gives the full package:type/entry name, so the message names the
                // exact view that was not found.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException(StringDecoder.decode(byteArrayOf(), ByteKeys.defaultKey) + resourceName)
            }

            // Cases 1 and 2 differ only in the number given to ValueMapper.
            1 -> activity.withInputText(ValueMapper(22))

            2 -> activity.withInputText(ValueMapper(23))

            // Reads the number typed into the form and reports it
            3 -> {
                val text = (activity.binding.value as FormBinding).inputText.text.toString()
                // Empty text is skipped; text such as "12a" or "3000000000" makes toInt throw, and
                // the catch drops it, so only a valid Int such as "42" is reported, as 42 with the
                // tag "revativ".
                if (text.isNotEmpty()) {
                    try {
                        val n = text.toInt()
                        DeviceHelper.instance.reportEvent(n, "revativ")
                    } catch (e: Exception) {}
                }
            }

            // Case 4 and the default case pass the same task type, differing only in its which
            // value, 1 or 0.
            4 -> activity.withInputText(ActivityStringTask(activity, 1))

            else -> activity.withInputText(ActivityStringTask(activity, 0))
        }
        // Case 0 never gets here, since it either returns its binding or throws.
        return Unit
    }
}
