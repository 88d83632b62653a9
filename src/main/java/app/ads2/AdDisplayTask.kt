/*
 * Waits one second inside the coroutine, then has the banner holder load a banner into the layout
 * using the stored slot, variant, activity and listener.
 */
package app.ads2

import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.ads6.NoOpAdListener
import kotlinx.coroutines.delay

class AdDisplayTask(private val displayer: BannerAdHolder, private val activity: FragmentActivity, private val layout: FrameLayout, private val slot: Int, private val variant: Int, private val config: NoOpAdListener) {
    suspend fun execute() {
        delay(1000)
        displayer.loadBanner(slot, variant, layout, activity, config)
    }
}
