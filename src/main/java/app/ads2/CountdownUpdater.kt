/*
 * Shows a shared countdown in a TextView once per second from a coroutine, decrementing the shared
 * counter each tick, then hides the text and shows the image.
 */
package app.ads2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

class CountdownUpdater(
    private val countdown: Ref.IntRef, 
    private val countdownText: TextView, 
    private val imageView: ImageView
) {

    suspend fun run() {
        // Because the check is >= 0, a start of 3 shows 3, 2, 1, 0 over four seconds and leaves
        // the counter at -1.
        while (countdown.element >= 0) {
            countdownText.text = countdown.element.toString()
            val topPadding = countdown
            topPadding.element--
            delay(1000)
        }
        countdownText.visibility = View.GONE
        imageView.visibility = View.VISIBLE
    }
}
