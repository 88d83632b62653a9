/*
 * Shows a banner one second late by calling showBanner on the holder with the stored activity,
 * index, container, width and callback.
 */
package ads.banner

import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.ads6.NoOpAdListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class DelayedBannerShow(
    private val banner: BannerAdHolder,
    private val activity: FragmentActivity,
    private val index: Int,
    private val container: FrameLayout,
    private val widthDp: Int,
    private val callback: NoOpAdListener,
) : suspend (CoroutineScope) -> Unit {
    /** The form BannerAdHandler launches it in: as the coroutine's block. */
    override suspend fun invoke(scope: CoroutineScope) = run()

    /**
     * If the holder is already showing when the delay ends, showBanner returns early and nothing
     * happens.
     */
    suspend fun run() {
        delay(1000L)
        // showBanner takes widthDp before container, not in this class's constructor order.
        banner.showBanner(index, widthDp, container, activity, callback)
    }
}
