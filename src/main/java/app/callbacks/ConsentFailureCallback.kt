package app.callbacks

import app.adstate.AdLoadState
import app.ads5.AdPlacement
import app.ads5.AdPresenter
import app.ads5.AdPresenter.Companion.onTick

/**
 * Run when the consent step is over, whether it failed or ended (ConsentManager's second callback):
 * the splash load reaches the consent-done stage and the waiting presenter checks at once whether
 * its ad can show. [kind] 16: [target] is the splash presenter (AdPresenter); 17: the fallback
 * presenter (AdPlacement).
 */
class ConsentFailureCallback(@JvmField val target: Any?, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        AdLoadState.stage = AdLoadState.CONSENT_DONE
        when (kind) {
            16 -> (target as AdPresenter).onTick()
            else -> AdPlacement.tick(target as AdPlacement)
        }
    }
}
