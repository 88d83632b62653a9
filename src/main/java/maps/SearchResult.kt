package maps

/**
 * How a refreshed members list compares with the one shown (ActivityDataObserver): a member not
 * shown before, the same members at the same places, changes, or no members at all.
 */
enum class SearchResult { FOUND, UNCHANGED, CHANGED, EMPTY }
