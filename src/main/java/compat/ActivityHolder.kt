package compat

import android.view.View

/**
 * A holder that the app's build merged from two: the [view] whose soft keyboard a window's insets
 * controller drives (content.ModernInsetsController, content.LegacyInsetsController), and a
 * builder's [map] of values that app.bridge.MultiTypeAdapter copies into a read-only map.
 */
class ActivityHolder {
    @JvmField
    val view: View?

    @JvmField
    var map: Map<*, *>? = null

    constructor(view: View) {
        this.view = view
    }

    constructor(map: Map<*, *>) {
        this.view = null
        this.map = map
    }
}
