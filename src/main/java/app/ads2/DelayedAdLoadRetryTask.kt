/*
 * Waits one second in a coroutine, then asks the given interstitial slot to load again for the
 * application, forwarding the optional listener.
 */
package app.ads2

import app.ads.AdLoadListener as LoadListener
import android.app.Application
import kotlinx.coroutines.delay

internal class DelayedAdLoadRetryTask(private val manager: InterstitialSlot, private val application: Application, private val listener: LoadListener?) {

        suspend fun execute() {
            delay(1000L)
            with(InterstitialSlot) { manager.load(application, listener) }
        }

    }
