package ads.banner.bridge

/**
 * What BannerAdHandler's array-pool role knows of one array type (Glide's ArrayAdapterInterface):
 * [type] 0 is byte[], 1 is int[]. [elementSize] is an array's length, [typeElementSize] the bytes of
 * one element, [tag] the log tag.
 */
class ArrayAdapterInterface(@JvmField val type: Int) {

    fun elementSize(array: Any): Int = when (type) {
        0 -> (array as ByteArray).size
        else -> (array as IntArray).size
    }

    fun typeElementSize(): Int = when (type) {
        0 -> 1
        else -> 4
    }

    fun tag(): String = when (type) {
        0 -> "ByteArrayPool"
        else -> "IntegerArrayPool"
    }
}
