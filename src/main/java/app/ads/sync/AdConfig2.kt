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

    // The client metrics EventStoreTask assembles in it from the event store: the dropped-event
    // counts per log source, the time window, the storage use and the app's name.
    @JvmField
    var tagsList: Any? = ArrayList<Any?>()
    @JvmField
    var startEnd: Any? = null
    @JvmField
    var durationHolder: Any? = null
    @JvmField
    var label: Any? = null

    // As the app's config (AppsFlyerHelper.sConfig, which nothing sets yet): the telemetry API's path
    // that SendEventLauncher adds to the base URL.
    @JvmField
    var baseUrl: String = ""
}
