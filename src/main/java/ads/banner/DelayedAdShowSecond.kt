/*
 * Does the same one-second wait and splash reload as delayedAdShowFirst.
 */
package ads.banner

import android.app.Application
import kotlinx.coroutines.delay
import app.ads.AdLoadListener

/**
 * 延迟 1000ms 后重新加载广告（与 [delayedAdShowFirst] 逻辑相同）
 */
internal suspend fun delayedAdShowSecond(
    manager: SplashAdLoader,
    application: Application,
    listener: AdLoadListener?
) {
    // If the coroutine is cancelled during this delay, loadSplash is never called.
    delay(1000L)
    manager.loadSplash(application, listener)
}
