package viewmodel

import app.ui2.PageResult

/**
 * The result of the alert history's request for [page] (success, the parsed page): the page goes
 * to [model].records (page 1 replaces the list), the next page and whether there is one are kept;
 * a failed first page shows an empty list.
 */
class PageCallback(private val model: RecordsViewModel, private val page: Int) : (Any?, Any?) -> Unit {

    override fun invoke(success: Any?, result: Any?) {
        val pageResult = result as? PageResult
        if (success == true && pageResult != null) {
            model.hasMore = pageResult.totalPages > page
            model.page = page + 1
            model.records.postValue(PageResult(page, pageResult.list, pageResult.totalPages, pageResult.totalSize))
        } else {
            model.hasMore = false
            if (page <= 1) model.records.postValue(PageResult(1, ArrayList<Any>(), 0, 0))
        }
    }
}
