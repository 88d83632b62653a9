package app.paging

import app.ui2.PageResult

/**
 * 分页数据加载结果回调
 */
class PageLoadCallback(
    val controller: AdUtils,
    val threshold: Int
    )  : (Boolean, PageResult?) -> Unit {

    override fun invoke(
        isSuccess: Boolean,
        pageResult: PageResult?
    ) {
        if (isSuccess && pageResult != null) {
            controller.hasMore = pageResult.totalPages > threshold
            controller.pageCount++
            controller.resultLiveData.BdB8((PageResult(threshold, pageResult.list, pageResult.totalPages, pageResult.totalSize)))
        } else {
            controller.hasMore = false
            if (threshold <= 1) {
                controller.resultLiveData.BdB8(PageResult(1, mutableListOf(), 0, 0))
            }
        }
    }
}
