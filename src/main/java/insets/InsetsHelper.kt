package insets

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorCompat
import java.util.WeakHashMap
import androidx.core.view.WindowInsetsCompat

/**
 * The app's window-insets helper (its build merged it with AndroidX's ViewCompat): lets a view's
 * own default handling apply insets after a screen's listener has read them.
 */
object InsetsHelper {
    /** The views with a running property animator (ViewCompat's map, which the build merged here). */
    @JvmField
    val viewMap: WeakHashMap<View, ViewPropertyAnimatorCompat> = WeakHashMap()

    /** Applies [insets] to [view] the way the view would without a listener; returns what is left. */
    @JvmStatic
    fun applyInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat =
        ViewCompat.onApplyWindowInsets(view, insets)
}
