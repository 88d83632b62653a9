package handlers

import keys.ByteKeys
import app.location.PrefsHelper
import com.hjmobigps.location.R
import lormevo.auggruit.flashorit.aversen.coopform.tabars.LaunffeActivity
import strings.decode

/**
 * Runs when a status fetch that a screen started (ApiClient.launchInScope) has answered; [kind]
 * picks the screen. Kind 0: LaunffeActivity shows the stored sharing path again, or its
 * placeholder while there is none.
 */
class FetchCallback(
    private val activity: LaunffeActivity,
    private val kind: Int
) : () -> Unit {

    override fun invoke() {
        if (activity.isFinishing || activity.isDestroyed) return
        val path = PrefsHelper.getString(activity, byteArrayOf().decode(ByteKeys.key), "")
        activity.binding.subtitleText.text = path.ifEmpty { activity.getString(R.string.attecien) }
    }
}
