package app.ads.sync

import android.view.View

/**
 * The binding of a list row (MultiTypeAdapter): its root view and the three views it fills.
 * [kind] tells the row layouts apart; [container] is the root. Kind -1 is the app's remote config
 * (AppsFlyerHelper.sConfig), which holds no views.
 */
class ListRowBinding(@JvmField val kind: Int) {
    lateinit var root: View
    lateinit var mainView: View
    lateinit var sideView: View
    lateinit var detailView: View

    constructor(kind: Int, root: View, mainView: View, sideView: View, detailView: View) : this(kind) {
        this.root = root
        this.mainView = mainView
        this.sideView = sideView
        this.detailView = detailView
    }

    /** The remote config as it arrived (ConfigFetchTask); its `baseUrl` is the telemetry path SendEventLauncher adds. */
    constructor(config: org.json.JSONObject) : this(-1) {
        baseUrl = config.optString("baseUrl")
    }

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

    // As the app's config: the telemetry API's path that SendEventLauncher adds to the base URL.
    @JvmField
    var baseUrl: String = ""
}
