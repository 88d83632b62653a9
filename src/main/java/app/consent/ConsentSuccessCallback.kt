package app.consent

import app.adstate.AdLoadState

/**
 * Run when the consent update succeeded and the consent form is about to show (ConsentManager,
 * through EventStoreTask): the splash load moves to the consent-form stage. [kind] tells the callers
 * apart (AdLoadController: 25 for the splash presenter, 0 for the fallback presenter).
 */
class ConsentSuccessCallback(@JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        AdLoadState.stage = AdLoadState.CONSENT_FORM
    }
}
