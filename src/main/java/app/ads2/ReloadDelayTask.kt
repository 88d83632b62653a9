/*
 * Suspends for one second without blocking the thread, then starts a new app-open ad load for the
 * given holder and listener.
 */
package app.ads2

import android.app.Application
import kotlinx.coroutines.delay
import app.ads.AdLoadListener as LoadListener

//noinspection SuspiciousIndentation
suspend fun reloadDelayTask(
    holder: AppOpenAdHolder,
    application: Application,
    listener: LoadListener) {
        delay(1000)
        AppOpenAdHolder.loadAd(holder, application, listener)
    }
