package ads.banner.bridge

/**
 * The key of a pooled array in BannerAdHandler's array-pool role (Glide's LruArrayPool key, which
 * the app's build merged here): the array's [size] (its length) and [arrayClass]. Two keys with the
 * same length and class find the same arrays.
 */
class Key {
    @JvmField
    var size: Int = 0

    @JvmField
    var arrayClass: Class<*>? = null

    override fun equals(other: Any?): Boolean =
        other is Key && other.size == size && other.arrayClass == arrayClass

    override fun hashCode(): Int = 31 * size + (arrayClass?.hashCode() ?: 0)

    override fun toString(): String = "Key{size=$size,array=$arrayClass}"
}
