/*
 * Suspends for one second, then asks the preloader to load an interstitial.
 */
package ads.banner

import app.ads.AdLoadListener
import android.app.Application
import kotlinx.coroutines.delay

class DelayedInterstitialLoad(
    private val preloader: InterstitialPreloader,
    private val application: Application,
    private val listener: AdLoadListener?
) {

    suspend operator fun invoke() {
        // Waits one second before loading the interstitial
        delay(1000L)
        // The listener may be null and is passed on unchanged.
        preloader.load(application, listener)
    }
}
