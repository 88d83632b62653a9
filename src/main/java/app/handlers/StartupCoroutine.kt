/*
 * Gates the onboarding dialog on a stored boolean preference that defaults to false when it is
 * absent.
 */
package app.handlers

import app.location.PrefsHelper
import app.ads.ui.OnboardingDialog
import keys.ByteKeys
import lormevo.auggruit.flashorit.aversen.coopform.tabars.PermagraphActivity
import strings.StringDecoder

// Shows the onboarding dialog the first time, then remembers that it was shown
internal suspend fun PermagraphActivity.startupCoroutine() {
    var bytes = byteArrayOf()
    var str = ByteKeys.KEY
    if (!PrefsHelper.getFlag(this, StringDecoder.decode(bytes, str), false)) {
        bytes = byteArrayOf()
        str = ByteKeys.KEY
        // The flag is saved before the dialog is shown, so closing the app mid-dialog still
        // prevents a repeat.
        PrefsHelper.setFlag(this, StringDecoder.decode(bytes, str), true)
        // The dialog is reused if the activity already holds one, then cached on it.
        val dialog = this.onboardingDialog ?: OnboardingDialog(this, 1)
        dialog.show()
        this.onboardingDialog = dialog
    }
}
