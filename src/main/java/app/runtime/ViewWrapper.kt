package app.runtime

import android.view.View

/**
 * Holds the [view] that an animation changes; on each animation frame the caller redraws the view's parent
 * (see app.dispatch3.AnimatorUpdateDispatcher).
 */
class ViewWrapper(@JvmField val view: View)
