@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_PARAMETER_TYPE")

package support

import android.view.View
import android.view.ViewTreeObserver
import app.animation.TaskRunnable
import com.bumptech.glide.manager.FirstFrameWaiter
import com.bumptech.glide.util.Util

/**
 * Glide's first-frame draw listener (FirstFrameWaiter's anonymous OnDrawListener, a class no source
 * can name) in the form the app's build gave it: [state] is the waiter, [view] the decor view it
 * watches. On the first draw it posts TaskRunnable kind 2, which unblocks hardware bitmaps, marks
 * the first frame set, removes this listener and clears the waiting activities.
 */
class DrawTracker(@JvmField val state: FirstFrameWaiter, @JvmField val view: View) :
    ViewTreeObserver.OnDrawListener {
    override fun onDraw() {
        Util.postOnUiThread(TaskRunnable(2, this, this))
    }
}
