/*
 * Waits half a second, then has the SplashAdLoader load a splash ad for the application, passing a
 * listener that may be null.
 */
package ads.banner

import app.ads.AdLoadListener
import android.app.Application
import kotlinx.coroutines.delay

class DelayedAppOpenAd(
    private val opener: SplashAdLoader,
    private val application: Application,
    private val adUnit: AdLoadListener?,
) {
    suspend fun run() {
        delay(500L)
        opener.loadSplash(application, adUnit)
    }
}
