/*
 * Holds one page of results with its page index and totals. Every field defaults to zero or empty.
 */
package app.ui2

data class PageResult(
    val currPage: Int = 0,
    val list: List<*> = ArrayList<Any>(),
    val totalPages: Int = 0,
    val totalSize: Int = 0
) {
    override fun toString(): String =
        "Empelitat(currPage=$currPage, list=$list, totalPages=$totalPages, totalSize=$totalSize)"
}
