package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ui2.PageResult

/**
 * State of the alert history (FinmanitActivity): the pages of alerts of the chosen date range;
 * [page] is the next page to ask for (from 1), [hasMore] whether the backend has more.
 */
class RecordsViewModel : ViewModel() {

    val records = MutableLiveData<PageResult>()

    @Volatile
    var page = 1

    @Volatile
    var hasMore = true
}
