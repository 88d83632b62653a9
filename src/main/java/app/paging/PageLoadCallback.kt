/*
 * Applies a page-load result to the view model by updating its hasMore flag and page count, then
 * posting the new page to resultLiveData.
 */
package app.paging

import app.ui2.PageResult

/**
 * 分页数据加载结果回调
 */
class PageLoadCallback(
    val controller: AreaRecordViewModel,
    val threshold: Int
    )  : (Boolean, PageResult?) -> Unit {

    override fun invoke(
        isSuccess: Boolean,
        pageResult: PageResult?
    ) {
        if (isSuccess && pageResult != null) {
            // hasMore is true when more pages exist beyond this one. For example, threshold 2 with
            // totalPages 3 gives true, and threshold 3 gives false.
            controller.hasMore = pageResult.totalPages > threshold
            controller.pageCount++
            controller.resultLiveData.postValue((PageResult(threshold, pageResult.list, pageResult.totalPages, pageResult.totalSize)))
        } else {
            controller.hasMore = false
            // On failure, an empty page is posted only for the first page. For later pages nothing
            // is posted, so the list already shown is kept.
            if (threshold <= 1) {
                controller.resultLiveData.postValue(PageResult(1, mutableListOf<Any>(), 0, 0))
            }
        }
    }
}
