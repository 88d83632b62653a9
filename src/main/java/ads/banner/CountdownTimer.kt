/*
 * Counts seconds down in a TextView, once per second, then hides the text and shows the ImageView.
 */
package ads.banner

import android.widget.ImageView
import android.widget.TextView
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

internal class CountdownTimer(
    private val secondsLeft: Ref.IntRef,
    private val countdownText: TextView,
    private val imageView: ImageView,
) {
    suspend fun run() {
        // Starting at 3, it shows 3, 2, 1, 0 over about four seconds and leaves the shared counter
        // at -1.
        while (secondsLeft.element >= 0) {
            countdownText.text = secondsLeft.element.toString()
            secondsLeft.element--
            delay(1000L)
        }
        // 8 is View.GONE and 0 is View.VISIBLE.
        countdownText.visibility = 8
        imageView.visibility = 0
    }
}
