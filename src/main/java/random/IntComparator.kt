package random

/**
 * Base of the app's random sources (SerializableRandom, RandomSource): every draw rests on
 * [nextBits], 32 random bits at a time. Its companion also holds the ascending order of Ints
 * that callers pick maxima with.
 */
abstract class IntComparator {

    /** 32 random bits. */
    abstract fun nextBits(): Int

    /** A value in [0, until); until must be positive. */
    open fun nextInt(until: Int): Int = nextIntBelow(until)

    /** A value in [0, bound), uniform; bound must be positive. */
    open fun nextIntBelow(bound: Int): Int {
        require(bound > 0) { "bound must be positive: $bound" }
        if (bound and -bound == bound) {
            return ((bound.toLong() * (nextBits() ushr 1)) shr 31).toInt()
        }
        while (true) {
            val bits = nextBits() ushr 1
            val value = bits % bound
            if (bits - value + (bound - 1) >= 0) return value
        }
    }

    /** A value of [limit] random bits, in [0, 2^limit); limit is 0..32. */
    open fun nextIntLimit(limit: Int): Int {
        require(limit in 0..32) { "limit must be in 0..32: $limit" }
        return if (limit == 0) 0 else nextBits() ushr (32 - limit)
    }

    /** 64 random bits. */
    open fun nextLong(): Long = (nextBits().toLong() shl 32) + nextBits()

    /** A value in [from, until); from must be less than until. */
    open fun nextLongRange(from: Long, until: Long): Long {
        require(from < until) { "empty range: [$from, $until)" }
        val span = until - from
        if (span > 0) {
            while (true) {
                val bits = nextLong() ushr 1
                val value = bits % span
                if (bits - value + (span - 1) >= 0) return from + value
            }
        }
        while (true) {
            val value = nextLong()
            if (value >= from && value < until) return value
        }
    }

    companion object {
        /** Ascending order of Ints. */
        @JvmField
        val instance: Comparator<Int> = Comparator { a, b -> a.compareTo(b) }
    }
}
