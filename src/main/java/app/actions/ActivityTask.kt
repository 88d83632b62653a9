/*
 * Runs one of three deferred jobs against a HumgetatActivity, picked by kind. Kind 0 asks
 * LocationUtil for the last known location, only when approximate location permission is held, and
 * hands the result to ActivityCallback kind 0. Kind 1 sets AppHolder.shown and finishes the
 * activity. Any other kind loads an ad into the activity's ad container, with ActivityActions kind
 * 10 as its callback.
 */
package app.actions

import ad.display.AdLauncher
import app.common.AppHolder
import app.actions.ActivityActions as ActivityAction
import keys.ByteKeys
import app.location.LocationPermissions
import app.location.LocationUtil
import strings.StringDecoder
import com.hjmobigps.location.R
import lormevo.auggruit.flashorit.theiscar.HumgetatActivity

class ActivityTask(val activity: HumgetatActivity, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                if (LocationPermissions.hasApproximateLocation()) {
                    val callback = ActivityCallback(activity, 0)
                    LocationUtil.requestLastLocation(activity, callback)
                }
            }
            1 -> {
                AppHolder.shown = true
                activity.finish()
            }
            else -> {
                // A posted Runnable can run after the activity has begun finishing or been
                // destroyed, so the ad is only loaded while neither is true.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    val container = activity.binding.adContainer
                    val placement = StringDecoder.decode(
                        byteArrayOf(),
                        ByteKeys.KEY
                    )
                    val callback = ActivityAction(activity, 10)
                    AdLauncher.showAd(
                        activity, container, placement,
                        R.layout.stedat,
                        R.layout.relillin, callback
                    )
                }
            }
        }
    }
}
