package random

/**
 * A random source that draws from a java.util.Random given by [getRandom].
 */
abstract class RandomSource(kind: Int) : IntComparator() {

    abstract fun getRandom(): java.util.Random

    override fun nextBits(): Int = getRandom().nextInt()

    override fun nextInt(until: Int): Int = getRandom().nextInt(until)

    override fun nextIntBelow(bound: Int): Int = getRandom().nextInt(bound)

    override fun nextLong(): Long = getRandom().nextLong()
}
