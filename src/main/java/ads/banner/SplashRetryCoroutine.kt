/*
 * Suspends for a second without blocking the thread, then asks the preloader to load again.
 */
package ads.banner

import app.ads.AdLoadListener
import android.app.Application
import kotlinx.coroutines.delay

/** Waits one second, then loads again. */
suspend fun splashRetryCoroutine(
    preloader: RewardVideoPreloader,
    context: Application,
    listener: AdLoadListener
) {
    delay(1000L)
    preloader.load(context, listener)
}
