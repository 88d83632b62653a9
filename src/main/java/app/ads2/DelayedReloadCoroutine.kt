/*
 * Suspends for one second, then asks NativeAdLoader to load the slot again with its stored
 * callback.
 */
package app.ads2

import android.content.Context
import kotlinx.coroutines.delay

suspend fun reloadAfterDelay(slot: NativeAdLoader, context: Context, isPreload: Boolean) {
    delay(1000L)
    NativeAdLoader.loadAd(slot, context, isPreload, slot.loadCallback)
}
