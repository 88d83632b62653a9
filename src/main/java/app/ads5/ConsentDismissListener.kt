/*
 * Handles dismissal of a consent form. It logs event 900032 when ads may now be requested, and
 * otherwise logs 900033 with the form error's code and message. It then calls onDone in both
 * cases.
 */
package app.ads5

import analytics2.AnalyticsLogger
import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError
import strings.StringDecoder
import keys.ByteKeys

class ConsentDismissListener(val onDone: () -> Unit) : ConsentForm.OnConsentFormDismissedListener {
    override fun onConsentFormDismissed(e: FormError?) {
        // Reads ConsentManager.consentInfo, so requestConsent must have assigned it first or the
        // lateinit access throws.
        if (ConsentManager.consentInfo.canRequestAds()) {
            AnalyticsLogger.logEventAsync(900032.toString(), System.currentTimeMillis())
        } else {
            AnalyticsLogger.logEventAsync(
                900033.toString(), System.currentTimeMillis(),
                Pair(StringDecoder.decode(byteArrayOf(), ByteKeys.key), e?.errorCode.toString()),
                Pair(StringDecoder.decode(byteArrayOf(), ByteKeys.key), StringDecoder.decode(byteArrayOf(), ByteKeys.key) + e?.message)
            )
        }
        onDone.invoke()
    }
}
