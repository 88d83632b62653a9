package lru

import cache.CacheHolder

/**
 * The map of a bounded cache: in access order, and it drops its eldest entry as soon as it holds
 * more than its [owner]'s capacity (so the least recently used entry goes first).
 */
class BoundedCache(initialCapacity: Int, private val owner: CacheHolder) :
    LinkedHashMap<Any?, Any?>(initialCapacity, 0.75f, true) {
    override fun removeEldestEntry(eldest: MutableMap.MutableEntry<Any?, Any?>?): Boolean =
        size > owner.capacity
}
