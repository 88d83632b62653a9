package app.ads5

/**
 * The "done" callback a screen hands to AdLauncher.requestAdsForActivity; [kind] tells the
 * screens apart. The screens that use it (kind 7: the language screen, InfurrenActivity) only
 * preload ads and need nothing to happen once the requests are made, like InitTask's kinds 1-8.
 */
class AdRequestDoneCallback(@JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
    }
}
