package app.ads2

import app.ads2.AdLoadCallbacks
import android.app.Application
import kotlinx.coroutines.delay

internal class DelayedAdLoadRetryTask(private val manager: InterstitialSlot, private val application: Application, private val listener: AdLoadCallbacks.LoadListener?) {

        suspend fun execute() {
            delay(1000L)
            InterstitialSlot.load(manager, application, listener)
        }

    }
