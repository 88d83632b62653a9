package tasks

import android.app.Activity
import android.view.ViewGroup
import listeners.AdEventListener

/**
 * Told how a native ad shown into [container] for [activity] went, and tells [onResult] once:
 * true when the ad was shown, false when it could not be. Clicks and closing change nothing
 * here. [kind] is the caller's case number (29).
 */
class ViewBindAction(
    @JvmField val container: ViewGroup,
    @JvmField val onResult: (Boolean) -> Unit,
    @JvmField val activity: Activity,
    @JvmField val kind: Int
) : AdEventListener {

    /**
     * The form the language screen's ad slot builds (ad.display.SwitchAction, as adunits.NativeAdBinder):
     * its fourth argument is the slot's click action where the other callers pass their case number;
     * clicks change nothing here, so it is not kept, and the case number reads 0.
     */
    constructor(
        container: ViewGroup,
        onResult: (Boolean) -> Unit,
        activity: Activity,
        @Suppress("UNUSED_PARAMETER") onClick: () -> Any?
    ) : this(container, onResult, activity, 0)

    private var reported = false

    private fun report(shown: Boolean) {
        if (reported) return
        reported = true
        onResult(shown)
    }

    override fun onAdShow() = report(true)

    override fun onAdShowFail(code: String, msg: String) = report(false)

    override fun onAdClick() {}

    override fun onAdClose() {}
}
