package ads.banner

import android.app.Application
import app.ads.AdLoadListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/**
 * Launched when a rewarded video failed to load for the first time: after a pause the preloader
 * loads again for the same listener. [completion] is the slot the app's build kept for the
 * coroutine's continuation; it is unused.
 */
class RewardVideoRetryTask(
    private val preloader: RewardVideoPreloader,
    private val application: Application,
    private val listener: AdLoadListener?,
    @Suppress("unused") private val completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(InterstitialRetryTask.RETRY_DELAY_MS)
        preloader.load(application, listener)
    }
}
