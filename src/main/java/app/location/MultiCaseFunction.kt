package app.location

/**
 * What runs when an ad a screen showed is over, by [kind] (the argument: whether it was shown).
 * 3: the members map's interstitial after a refresh; the refresh result is already on screen, so
 * nothing follows.
 */
class MultiCaseFunction(private val kind: Int) : (Boolean) -> Unit {

    override fun invoke(shown: Boolean) {
        when (kind) {
            else -> Unit
        }
    }
}
