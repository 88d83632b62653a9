package cache

/**
 * A bounded cache (the regex cache's LRU cache): [capacity] entries at most in its [cache] map
 * (an lru.BoundedCache), which callers lock on this holder. [kind] is the build's merged-class kind;
 * the second argument only told the build's constructors apart.
 */
class CacheHolder(@JvmField val kind: Int, @Suppress("UNUSED_PARAMETER") marker: Char) {
    @JvmField
    var capacity: Int = 0

    @JvmField
    var cache: Any? = null
}
