/*
 * Suspends for one second, then loads a rewarded ad through RewardedAdManager's static loadAd,
 * passing this manager, the application and the optional listener.
 */
package app.ads2

import app.ads.AdLoadListener as LoadListener
import android.app.Application
import kotlinx.coroutines.delay

internal class DelayedAdLoadTask(private val manager: RewardedAdManager, private val application: Application, private val listener: LoadListener?) {

        suspend fun execute() {
            delay(1000L)
            RewardedAdManager.loadAd(manager, application, listener)
        }

    }
