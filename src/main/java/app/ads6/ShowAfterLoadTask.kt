package app.ads6

import android.app.Activity
import app.settings.SettingsStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * The wait behind AdManager's loading screen (showAdWithPriority, launched on the IO dispatcher):
 * if no interstitial has loaded when the load timeout (SettingsStore.getLoadTimeout, 10 s by
 * default) ends, the loading screen closes and [complete] hears false. A load that comes first
 * (ShowOnLoadedAction) cancels this wait.
 */
class ShowAfterLoadTask(
    @JvmField val closeLoading: () -> Unit,
    @JvmField val activity: Activity,
    @JvmField val adType: Int,
    @JvmField val complete: (Boolean) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(SettingsStore.getLoadTimeout(DEFAULT_TIMEOUT))
        withContext(Dispatchers.Main) {
            if (AdManager.canShowLoading) return@withContext
            try {
                closeLoading()
            } catch (e: Exception) {
            }
            AdManager.canShowLoading = true
            complete(false)
        }
    }

    companion object {
        const val DEFAULT_TIMEOUT = 10_000L
    }
}
