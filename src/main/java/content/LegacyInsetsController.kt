package content

import android.view.Window
import compat.ActivityHolder

/** A window's insets controller before API 30: the [window] and the [keyboard] view's holder. */
class LegacyInsetsController(
    @JvmField val window: Window,
    @JvmField val keyboard: ActivityHolder
)
