package app.layout

import android.view.View
import app.animation.ViewResetAction

/**
 * Waits for a view's first layout to run what needed its size, then stops listening. Kind 1: the
 * countdown text's pulse (scale up from its trailing edge, then back), as the guide screen runs it
 * at once when the text is already laid out.
 */
class LayoutChangeListener(private val view: View, private val kind: Int) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        v.removeOnLayoutChangeListener(this)
        if (kind == 1) {
            view.pivotX = if (view.layoutDirection == View.LAYOUT_DIRECTION_RTL) 0.0f else view.width.toFloat()
            view.pivotY = view.height / 2.0f
            view.animate().scaleX(1.5f).scaleY(1.5f).setDuration(120L)
                .withEndAction(ViewResetAction(view, 3)).start()
        }
    }
}
