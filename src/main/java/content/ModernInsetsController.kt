package content

import android.view.Window
import android.view.WindowInsetsController
import compat.ActivityHolder

/**
 * A window's insets controller from API 30 on: the platform's [controller], the [keyboard] view's
 * holder and the [window] it belongs to (set after construction, as app.bridge.MultiTypeAdapter does).
 */
class ModernInsetsController(
    @JvmField val controller: WindowInsetsController?,
    @JvmField val keyboard: ActivityHolder
) {
    @JvmField
    var window: Window? = null
}
