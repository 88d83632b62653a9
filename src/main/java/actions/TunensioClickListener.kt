package actions

import android.view.View
import lormevo.auggruit.flashorit.defmotiv.DameouslActivity

/**
 * The rows of the Tunensio screen, by kind: 0 privacy policy, 1 location settings, 2 location
 * permission, 3 notification permission, any other (the top bar's back button) closes the screen.
 */
class TunensioClickListener(private val activity: DameouslActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> activity.openPrivacyPolicy()
            1 -> activity.openLocationSettings()
            2 -> activity.requestLocationPermission()
            3 -> activity.checkNotificationPermission()
            else -> activity.finish()
        }
    }
}
