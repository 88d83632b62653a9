package views

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat

/** Window-insets extensions the app's screens call on their root view. */

/** Hands this view's window insets to [listener] from now on. */
fun View.installAutoInsets(listener: OnApplyWindowInsetsListener) {
    ViewCompat.setOnApplyWindowInsetsListener(this, listener)
}

/** Asks for a new dispatch of window insets, so an installed listener runs now. */
fun View.applyRewardedAd() {
    ViewCompat.requestApplyInsets(this)
}
