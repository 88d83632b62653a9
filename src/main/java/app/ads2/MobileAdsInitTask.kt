/*
 * Starts the Google Mobile Ads SDK with a completion listener and sets the shared initialized
 * flag. It then switches to the main dispatcher to run a SuspendActionRunner built from the
 * countdown action.
 */
package app.ads2

import ads.stats.CountdownAction
import android.app.Application
import com.google.android.gms.ads.MobileAds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class MobileAdsInitTask(private val application: Application, private val loaderHolder: CountdownAction) {

        suspend fun execute() {
            MobileAds.initialize(application, SdkInitCompleteListener())
            initialized = true
            withContext(Dispatchers.Main) { SuspendActionRunner(loaderHolder).run() }
        }
    }
