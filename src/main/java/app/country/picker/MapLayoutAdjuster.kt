package app.country.picker

import lormevo.auggruit.flashorit.aversen.criunit.RequatteActivity

/**
 * Posted by [MapEventHandler] when the window insets change: while the keyboard is shown the
 * screen's root keeps the keyboard's height free at its bottom, then the map controls are placed
 * again above the visible card.
 */
class MapLayoutAdjuster(
    private val activity: RequatteActivity,
    private val imeVisible: Boolean,
    private val imeHeight: Int
) : Runnable {
    override fun run() {
        val root = activity.binding.root
        val bottom = if (imeVisible) imeHeight else 0
        if (root.paddingBottom != bottom) {
            root.setPadding(root.paddingLeft, root.paddingTop, root.paddingRight, bottom)
        }
        activity.refreshLayout()
    }
}
