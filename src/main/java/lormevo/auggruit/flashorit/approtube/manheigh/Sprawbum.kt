package lormevo.auggruit.flashorit.approtube.manheigh

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout

/** Swallows a touch-down that follows the previous one within 300 ms. */

class Sprawbum (context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs, 0) {

    var lastClickTime = 0L

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            val currentTime = System.currentTimeMillis()
            if (lastClickTime != 0L && currentTime - lastClickTime < 300) {
                return true // ignore fast double-taps
            }
            lastClickTime = System.currentTimeMillis()
        }
        return super.dispatchTouchEvent(ev)
    }

}
