/*
 * Forwards each random-number call to Default and replaces itself with Connection when serialized.
 */
package random

import java.io.Serializable

class SerializableRandom : IntComparator(), Serializable {
    /**
     * Java serialization writes Connection in place of this object, so deserializing yields
     * Connection and not a new instance.
     */
    private fun writeReplace(): Any = Connection

    override fun nextInt(until: Int) = Default.nextInt(until)
    override fun nextIntBelow(bound: Int) = Default.nextIntBelow(bound)
    override fun nextIntLimit(limit: Int) = Default.nextIntLimit(limit)
    override fun nextBits(): Int = Default.nextBits()
    override fun nextLong() = Default.nextLong()

    override fun nextLongRange(from: Long, until: Long): Long {
        throw NullPointerException()
    }
}
