package app.ads2

import app.ads2.LoadListener
import android.app.Application
import kotlinx.coroutines.delay

suspend fun delayedRewardedLoad(
    rewardedHolder: RewardedAdCache,
    application: Application,
    callback: LoadListener
) {
    delay(1000)
    RewardedAdCache.load(rewardedHolder, application, callback)
}
