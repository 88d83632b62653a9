package toggles

import android.widget.CompoundButton
import app.location.PrefsHelper
import lormevo.auggruit.flashorit.defmotiv.DameouslActivity

/**
 * Check-box listener by [kind]. Kind 1: the launch screen's agreement box next to the privacy
 * policy and terms links; its state is kept under [AGREED_KEY] so the choice survives restarts.
 */
class CheckedListener(private val activity: DameouslActivity, private val kind: Int) :
    CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (kind == 1) {
            PrefsHelper.putBoolean(activity, AGREED_KEY, isChecked)
        }
    }

    companion object {
        const val AGREED_KEY = "privacy_terms_agreed"
    }
}
