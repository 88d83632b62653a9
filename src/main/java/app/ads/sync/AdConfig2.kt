package app.ads.sync

import android.view.View

/**
 * The binding of a list row (MultiTypeAdapter): its root view and the three views it fills.
 * [kind] tells the row layouts apart; [container] is the root.
 */
class AdConfig2(
    @JvmField val kind: Int,
    @JvmField val root: View,
    @JvmField val mainView: View,
    @JvmField val sideView: View,
    @JvmField val detailView: View
) {
    val container: View
        get() = root
}
