package ads

/**
 * What an interstitial's show reports to (AdManager.loadAndShow / showIfReady): whether or not an
 * ad was shown, the screen goes on with [action]. [kind] tells the screens' uses apart.
 */
class AdResultCallback(
    @JvmField val kind: Int,
    private val action: () -> Unit
) : (Boolean) -> Unit {
    override fun invoke(shown: Boolean) {
        action()
    }
}
