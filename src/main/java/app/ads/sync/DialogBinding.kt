package app.ads.sync

import android.view.View
import androidx.viewbinding.ViewBinding
import listeners.AdEventListener

/**
 * The binding of MultiLayoutDialog's small layouts: a root and three views, which [kind] tells
 * apart (9: three texts in a RelativeLayout; 10: a text, an image and an edit field; 11: an edit
 * field and two texts, both in a ConstraintLayout). The app's build merged it with other small
 * classes under this name; their roles are added by their callers' files. Kind 8 is the event
 * listener of a native ad shown in a container (app.ads6.AdManager.showBannerAd): the unit id, the
 * container, the callback told whether the ad showed, and the activity.
 */
class DialogBinding(
    @JvmField val kind: Int,
    @JvmField val rootView: Any?,
    @JvmField val firstView: Any?,
    @JvmField val secondView: Any?,
    @JvmField val thirdView: Any?
) : ViewBinding, AdEventListener {

    /** The edit field of kind 11 (its first view), which ClickHandler reads. */
    val primaryInput: Any? get() = firstView

    /** The edit field of kind 10 (its third view), which ClickHandler reads. */
    val secondaryInput: Any? get() = thirdView

    override fun getRoot(): View = rootView as View

    @Suppress("UNCHECKED_CAST")
    private fun report(shown: Boolean) {
        (secondView as? (Any?) -> Unit)?.invoke(shown)
    }

    override fun onAdShow() = report(true)

    override fun onAdShowFail(code: String, msg: String) = report(false)

    override fun onAdClick() {}

    /** The ad's container is emptied when the ad is closed. */
    override fun onAdClose() {
        (firstView as? android.view.ViewGroup)?.removeAllViews()
    }
}
