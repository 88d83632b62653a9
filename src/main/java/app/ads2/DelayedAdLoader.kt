/*
 * Waits one second in a coroutine, then asks the given InterstitialSlot to load with the
 * application and listener.
 */
package app.ads2

import app.ads.AdLoadListener as LoadListener

import android.app.Application
import kotlinx.coroutines.delay

class DelayedAdLoader(
    private val loader: InterstitialSlot, 
    private val application: Application, 
    private val config: LoadListener
) {

    suspend fun run() {
        delay(1000)
        with(InterstitialSlot) { loader.load(application, config) }
    }
}
