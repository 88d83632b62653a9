package app.util

import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError

/**
 * A callback shared by several callers; [kind] tells which caller made it. Kind 29 (ConsentManager)
 * is the consent-update failure listener: a failed consent-info update runs [callback].
 */
class SharedCallback(@JvmField val callback: () -> Unit, @JvmField val kind: Int) :
    ConsentInformation.OnConsentInfoUpdateFailureListener {

    override fun onConsentInfoUpdateFailure(formError: FormError) {
        callback()
    }
}
