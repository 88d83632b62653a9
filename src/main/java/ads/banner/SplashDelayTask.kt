/*
 * Waits 500 ms inside a coroutine, then calls loadSplash with the given listener.
 */
package ads.banner

import android.app.Application
import kotlinx.coroutines.delay
import app.ads.AdLoadListener

suspend fun runSplashDelay(
    loader: SplashAdLoader,
    application: Application,
    listener: AdLoadListener?
) {
    delay(500L)
    loader.loadSplash(application, listener)
}
