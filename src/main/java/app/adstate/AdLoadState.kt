package app.adstate

/**
 * The stage the splash screen's ad load has reached (AdLoadController and the consent callbacks):
 * [IDLE] before a load, [CONSENT_REQUESTED] while the consent state is asked for, [CONSENT_FORM]
 * while the consent form shows, [CONSENT_DONE] once the consent step is over.
 */
object AdLoadState {
    const val IDLE = 0
    const val CONSENT_REQUESTED = 3
    const val CONSENT_FORM = 4
    const val CONSENT_DONE = 5

    @JvmField
    @Volatile
    var stage = IDLE
}
