package app.ads5

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * App-wide switches set at run time (VisibsposaReceiver turns tracking on), and the ad-unit checks
 * the ad managers share. AdLauncher calls it AdConfig.
 */
object AppConfigurator {
    @JvmField
    @Volatile
    var trackingEnabled = false

    /** The unit whose full-screen ad is showing; "" when none (AdEventHandler clears it when the ad ends). */
    @JvmField
    @Volatile
    var userId = ""

    /** The activity the showing full-screen ad was opened over; null when none. */
    @JvmField
    @Volatile
    var activityRef: WeakReference<Activity>? = null

    /** Finishes the activity the showing ad was opened over, if it is still open. */
    @JvmStatic
    fun finishTrackedActivity() {
        activityRef?.get()?.takeUnless { it.isFinishing }?.finish()
    }

    /** The ad units shown so far in this run, the latest last (AdManager marks each one it shows). */
    @JvmField
    val usedUnits = ArrayList<String>()

    /** The default native ad units (AdLauncher), used while the remote settings hold none; none built in. */
    @JvmField
    val defaultPrimaryAdId = ""
    @JvmField
    val defaultSecondAdId = ""
    @JvmField
    val defaultThirdAdId = ""
    @JvmField
    val primaryAdId = ""
    @JvmField
    val secondAdId = ""

    /** True for a usable ad-unit id: not empty and not the "-1" that stands for no unit. */
    @JvmStatic
    fun isUnknownNonEmptyKey(key: String): Boolean = key.isNotEmpty() && key != "-1"

    @JvmStatic
    fun markUnitUsed(unitId: String) {
        usedUnits.remove(unitId)
        usedUnits.add(unitId)
    }
}
