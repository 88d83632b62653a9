package app.handlers

import android.content.Intent
import app.country.picker.CountryInfo
import lormevo.auggruit.flashorit.aversen.agglimp.Advoalit
import lormevo.auggruit.flashorit.aversen.agglimp.amprac.GenelysActivity
import lormevo.auggruit.flashorit.aversen.agglimp.amprac.VistatuActivity
import lormevo.auggruit.flashorit.aversen.criunit.RequatteActivity

/**
 * A one-argument action that the app's build merged from several lambdas; [kind] picks the
 * behaviour, [first] and [second] are what it captured. Kinds the callers in this file's users
 * need are here; other callers add theirs.
 * - 0: the search screen's country list: the tapped [CountryInfo] becomes the chosen country
 *   (first = RequatteActivity).
 * - 7: the ad before a member's history (members map, its history button) is done, shown or not:
 *   the member's history (GenelysActivity) opens with the member's code, last position, address
 *   and name (first = the member, second = VistatuActivity).
 */
class UiActionLambda(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> (first as RequatteActivity).selectCountry(value as CountryInfo)
            7 -> {
                val member = first as Advoalit
                val activity = second as VistatuActivity
                if (activity.isFinishing || activity.isDestroyed) return
                val intent = Intent(activity, GenelysActivity::class.java)
                intent.putExtra(GenelysActivity.EXTRA_NAME, member.locationCode)
                intent.putExtra(GenelysActivity.EXTRA_LATITUDE, member.lat)
                intent.putExtra(GenelysActivity.EXTRA_LONGITUDE, member.lng)
                intent.putExtra(GenelysActivity.EXTRA_ADDRESS, member.address)
                intent.putExtra(GenelysActivity.EXTRA_PHONE, member.displayName)
                activity.startActivity(intent)
            }
        }
    }
}
