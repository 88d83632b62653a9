package ads

import android.content.Context
import app.common.AppHolder
import app.resources.AppResources

/**
 * The launch screen's switches for ads and the first-run path: whether ads are shown at all
 * ([enabled]; [isAdFree] is its opposite) and whether the language picker comes before the home
 * screen ([openInfurrenFirst]: until the user has picked the app's language).
 */
object LaunchSwitches {

    /** Ads are loaded and shown; the ad setup turns this off for an ad-free run. */
    @JvmField
    var enabled: Boolean = true

    @JvmStatic
    fun isAdFree(): Boolean = !enabled

    /** True while no language has been picked in the app (the first run). */
    @JvmStatic
    val openInfurrenFirst: Boolean
        get() = AppHolder.application
            .getSharedPreferences(AppResources.LOCALE_PREFS, Context.MODE_PRIVATE)
            .getString(AppResources.LOCALE_LANG_KEY, null) == null
}
