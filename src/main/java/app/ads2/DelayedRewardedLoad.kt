/*
 * Suspends one second without blocking a thread, then loads the rewarded cache through the load
 * resolved inside RewardedAdCache's scope.
 */
package app.ads2

import app.ads.AdLoadListener as LoadListener
import android.app.Application
import kotlinx.coroutines.delay

suspend fun delayedRewardedLoad(
    rewardedHolder: RewardedAdCache,
    application: Application,
    callback: LoadListener?
) {
    delay(1000)
    with(RewardedAdCache) { rewardedHolder.load(application, callback) }
}
