package androidx.recyclerview.widget

import lormevo.auggruit.flashorit.aversen.rentevai.quantetai.FinmanitActivity
import lormevo.auggruit.flashorit.aversen.rentevai.quantetai.MultirativActivity

/**
 * The app's own paging scroll listener, which the app's build renamed into RecyclerView's package:
 * when a list is scrolled to its end, the screen asks for the next page, by [kind]: 1 the alert
 * history (FinmanitActivity), 2 an area's records (MultirativActivity).
 */
class PagingScrollListener(private val activity: Any, private val kind: Int) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE || recyclerView.canScrollVertically(1)) return
        when (kind) {
            1 -> (activity as FinmanitActivity).loadRecords(false)
            else -> (activity as MultirativActivity).loadData()
        }
    }
}
