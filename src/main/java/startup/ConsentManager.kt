package startup

import android.app.Activity
import app.common.AppHolder
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform

/**
 * The consent check before a screen shows its ad (the language picker): the UMP consent state,
 * the app's consent setting, and the consent form.
 */
object ConsentManager {

    private fun info(): ConsentInformation = UserMessagingPlatform.getConsentInformation(AppHolder.application)

    /** Whether the consent the user gave lets ads be requested. */
    @JvmStatic
    fun status(): Boolean = info().canRequestAds()

    /** Whether a consent form is available, so consent can still be asked for. */
    @JvmStatic
    fun level(): Boolean = info().isConsentFormAvailable()

    /**
     * Whether the ad may be shown now: the consent allows ads, or no form could ask for it, or the
     * app's consent setting ([consentMode], app.settings.SettingsStore.read) does not ask for
     * consent before ads (0).
     */
    @JvmStatic
    fun isAllowed(canRequestAds: Boolean, formAvailable: Boolean, consentMode: Int): Boolean =
        canRequestAds || !formAvailable || consentMode == 0

    /**
     * Shows the consent form when one is required, then runs [onDone]; without [force] a user whose
     * consent already allows ads goes straight on.
     */
    @JvmStatic
    fun requestConsent(activity: Activity, force: Boolean, onDone: () -> Any?) {
        if (!force && status()) {
            onDone()
            return
        }
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { onDone() }
    }
}
