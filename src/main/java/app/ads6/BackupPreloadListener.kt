package app.ads6

import app.adlisteners.AdLoadListener
import app.tracking.EventTracker
import kotlin.jvm.internal.Ref

internal class BackupPreloadListener(
    @JvmField val placement: String,
    @JvmField val loaded: Ref.BooleanRef,
    @JvmField val failed: Ref.BooleanRef,
    mode: Int,
) : AdLoadListener {

    override fun onAdLoaded() {
        AdPreloader.topAdQueue.add(placement)
        if (!loaded.element) {
            loaded.element = true
        }
    }

    override fun onAdLoadFailed(code: String, message: String) {
        if (!failed.element || loaded.element) {
            failed.element = true
        }
        EventTracker.incrementCounter(2220, placement)
    }
}
