package callbacks

import android.view.View
import lormevo.auggruit.flashorit.aversen.rentevai.quantetai.FinmanitActivity

/** The alert history's clicks by [kind]: 0 the start date, 1 the end date (date pickers), 2 back. */
class FinmanitClickListener(private val activity: FinmanitActivity, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> activity.showDatePicker(true)
            1 -> activity.showDatePicker(false)
            else -> activity.onBackPressedDispatcher.onBackPressed()
        }
    }
}
