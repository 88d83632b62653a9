package pool

import ads.banner.bridge.Key

/**
 * The arrays that BannerAdHandler's array-pool role holds, grouped by key (Glide's
 * GroupedLinkedMap): [store] adds an array under its key, [retrieve] takes one of a key (that group
 * becomes the most recently used), [take] takes one from the least recently used group, for
 * eviction. [kind] is the role the app's build gave the merged class.
 */
class GroupedArrayStore(@JvmField val kind: Int) {

    private val groups = LinkedHashMap<Key, ArrayDeque<Any>>(16, 0.75f, true)

    fun store(key: Key, value: Any) {
        groups.getOrPut(copyOf(key)) { ArrayDeque() }.addLast(value)
    }

    fun retrieve(key: Key): Any? {
        val group = groups[key] ?: return null
        val value = group.removeLastOrNull()
        if (group.isEmpty()) groups.remove(key)
        return value
    }

    /** Takes an array of the least recently used group; the store must not be empty. */
    fun take(): Any {
        val entry = groups.entries.first()
        val value = entry.value.removeLast()
        if (entry.value.isEmpty()) groups.remove(entry.key)
        return value
    }

    /** The keys are reused by their pool once used, so the store keeps its own copy. */
    private fun copyOf(key: Key) = Key().also {
        it.size = key.size
        it.arrayClass = key.arrayClass
    }

    override fun toString(): String = "GroupedArrayStore(${groups.keys})"
}
