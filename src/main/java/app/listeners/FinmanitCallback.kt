/*
 * Handles the results of the records screen, chosen by the selector. Selector 0 merges a loaded
 * page into the adapter, toggles the empty view and logs one of two events depending on whether
 * the list is empty. Selector 1 shows an ad and passes an ActivityStarter as its follow-up. Any
 * other selector closes the activity.
 */
package app.listeners

import ad.display.AdManager
import app.analytics.EventLogger
import android.view.View
import app.handlers.ActivityStarter
import keys.ByteKeys
import app.ui2.LocationEvent
import app.ui2.PageResult
import strings.StringDecoder
import lormevo.auggruit.flashorit.aversen.rentevai.quantetai.FinmanitActivity

class FinmanitCallback(
    private val activity: FinmanitActivity,
    private val selector: Int,
) : (Any?) -> Unit {
    override fun invoke(state: Any?) {
        when (selector) {
            0 -> {
                // A null result leaves the adapter untouched, but the empty-state check below
                // still runs.
                val result = state as PageResult?
                val binding = activity.binding
                // Page 0 and page 1 both count as the first page. Items that are not LocationEvent
                // are dropped.
                result?.let {
                    // The first page replaces the list, later pages are appended
                    if (it.currPage <= 1) activity.adapter.replaceData(it.list.filterIsInstance<LocationEvent>())
                    else activity.adapter.addData(it.list.filterIsInstance<LocationEvent>())
                }
                // The check reads the adapter after the merge, so bodyLayout becomes visible only
                // when no records remain at all.
                val empty = activity.adapter.data.isEmpty()
                binding.bodyLayout.visibility = if (empty) View.VISIBLE else View.GONE
                EventLogger.logEvent(
                    if (empty) StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
                    else StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
                )
            }

            1 -> {
                // ActivityStarter with selector 2 is handed to the ad call as the action to run
                // next.
                AdManager.showAd(
                    activity,
                    StringDecoder.decode(byteArrayOf(), ByteKeys.KEY),
                    ActivityStarter(activity, 2)
                )
            }

            else -> { activity.finish() }
        }
    }
}
