/*
 * Holds consent state shared across the ads code and starts a consent-info update through the User
 * Messaging Platform. It hands onDone and onFail to the callback objects it creates, and any
 * exception thrown while starting the request goes to onFail.
 */
package app.ads5

import android.app.Activity
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import ads.dispatch.EventStoreTask
import app.util.SharedCallback

object ConsentManager {
    var consentRequested = true
    /**
     * Assigned only inside requestConsent; reading it earlier throws.
     */
    lateinit var consentInfo: ConsentInformation

    fun requestConsent(
        activity: Activity,
        params: ConsentRequestParameters,
        onDone: () -> Unit,
        onFail: () -> Unit
    ) {
        consentRequested = true
        try {
            consentInfo = UserMessagingPlatform.getConsentInformation(activity)
            consentInfo.requestConsentInfoUpdate(
                activity,
                params,
                EventStoreTask(onFail, onDone, activity, 14),
                SharedCallback(onFail, 29)
            )
        } catch (e: Exception) {
            onFail()
        }
    }
}
