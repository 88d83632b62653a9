package app.paging

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ui2.PageResult

/**
 * The view model of a warn area's record list (MultirativActivity): loads the records page by page
 * ([BuildPayloadAction], 20 a page) and posts each loaded page to [resultLiveData];
 * [PageLoadCallback] keeps [pageCount] and [hasMore] up to date.
 */
class AreaRecordViewModel : ViewModel() {

    /** Each loaded page ([PageResult.currPage] 1 replaces the list, later ones extend it). */
    val resultLiveData = MutableLiveData<PageResult>()

    /** Whether the backend has pages after the last one loaded. */
    @Volatile
    var hasMore = true

    /** The next page to request, counted from 1. */
    @Volatile
    var pageCount = 1

    /** The page the next request asks for. */
    val page: Int get() = pageCount

    /** Requests the next page of the records of the area [areaId]. */
    suspend fun loadPage(areaId: String) {
        BuildPayloadAction(this, areaId).execute()
    }
}
