package ads.banner

import android.app.Application
import app.ads.AdLoadListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/**
 * Launched when an interstitial failed to load for the first time: after a pause the preloader
 * loads again for the same listener. [completion] is the slot the app's build kept for the
 * coroutine's continuation; it is unused.
 */
class InterstitialRetryTask(
    private val preloader: InterstitialPreloader,
    private val application: Application,
    private val listener: AdLoadListener?,
    @Suppress("unused") private val completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(RETRY_DELAY_MS)
        preloader.load(application, listener)
    }

    companion object {
        /** Pause before the second attempt. */
        const val RETRY_DELAY_MS = 10_000L
    }
}
