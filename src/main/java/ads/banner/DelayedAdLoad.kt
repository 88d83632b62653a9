/*
 * Waits one second, then has the NativeAdLoader load an ad with its own stored callback.
 */
package ads.banner

import android.content.Context
import kotlinx.coroutines.delay

class DelayedAdLoad(
    private val loader: NativeAdLoader,
    private val context: Context,
) {
    suspend fun run() {
        delay(1000L)
        loader.loadAd(context, loader.callback)
    }
}
