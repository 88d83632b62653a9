/*
 * Tracks a group of loads that share completed and pendingCount. The first success records its
 * placement and fires onAllLoaded once; later successes only record. Each failure lowers
 * pendingCount, and onAllFailed fires at zero if nothing loaded.
 */
package app.ads6

import app.ads6.AdManager as AdPreloader

import app.ads.AdLoadListener
import app.ads5.ScaledKey
import ads.stats.AdManager
import app.tracking.EventTracker
import kotlin.jvm.internal.Ref

internal class GroupLoadListener(
    @JvmField val placements: ArrayList<String>,
    @JvmField val placement: String,
    @JvmField val trackRevenue: Boolean,
    @JvmField val completed: Ref.BooleanRef,
    @JvmField val onAllLoaded: () -> Unit,
    @JvmField val pendingCount: Ref.IntRef,
    @JvmField val onAllFailed: () -> Unit,
    mode: Int,
) : AdLoadListener {

    override fun onAdLoaded() {
        if (!placements.contains(placement)) {
            placements.add(placement)
            // Without trackRevenue, the placement is queued with a bid price from the ads.stats
            // AdManager, not the aliased AdPreloader.
            if (!trackRevenue) {
                val revenue = AdManager.getBidPrice(
                    AdPreloader.resolveAdCode(2216, placement),
                    placement,
                )
                AdPreloader.pendingLoads.add(ScaledKey(placement, revenue))
            }
        }
        if (!completed.element) {
            completed.element = true
            onAllLoaded()
        }
    }

    override fun onAdFailed(code: String, message: String) {
        // With pendingCount 3, three failures give 2, 1, 0, so onAllFailed fires on the third
        // unless a load already set completed.
        pendingCount.element -= 1
        if (pendingCount.element <= 0 && !completed.element) {
            onAllFailed()
        }
        EventTracker.countEvent(2216, placement)
    }
}
