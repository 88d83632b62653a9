package actions

import android.view.View

/** Takes a click and does nothing, so it does not reach the views below (e.g. an ad frame). */
class NoOpListener(@JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
    }
}
